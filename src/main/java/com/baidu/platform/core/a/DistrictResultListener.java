package com.baidu.platform.core.a;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;

/**
 * Receives district results and decides whether to retry once by city name before notifying the
 * listener.
 */
class DistrictResultListener implements com.baidu.platform.base.e<DistrictResult> {
  final DistrictSearchImpl search;

  DistrictResultListener(DistrictSearchImpl districtsearchimpl) {
    search = districtsearchimpl;
  }

  @Override
  public void a(DistrictResult districtresult) {
    // Nothing found on the first try: retry once by city name and keep this result
    if (districtresult == null || districtresult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
      if (search.isFirstSearch) {
        search.isFirstSearch = false;
        // A null result has no city name, so it goes straight to the listener.
        String s = districtresult != null ? districtresult.getCityName() : null;
        if (s != null && !s.equals("")) {
          search.requestCity(s);
          search.pendingResult = districtresult;
          return;
        }
      }
    }
    // The retry's successful result takes its city code and centre point from the first, not-found
    // result.
    if (!search.isFirstSearch && search.pendingResult != null && districtresult != null
        && districtresult.error == SearchResult.ERRORNO.NO_ERROR) {
      districtresult.setCityCode(search.pendingResult.getCityCode());
      districtresult.setCenterPt(search.pendingResult.getCenterPt());
    }
    // Reset, so the next search may retry once again.
    search.isFirstSearch = true;
    search.pendingResult = null;
    if (search.listener != null) {
      search.listener.onGetDistrictResult(districtresult);
      return;
    }
  }
}
