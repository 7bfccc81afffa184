/*
 * Handles district search replies for a DistrictSearchImpl and retries once by city name when the
 * first attempt finds nothing. The retry flag and the held first result live on the search object.
 * A successful retry takes its city code and centre point from the held result before the listener
 * sees it.
 */
package com.baidu.platform.core.a;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;

class DistrictResultListener implements com.baidu.platform.base.e<DistrictResult> {
  final DistrictSearchImpl search;

  DistrictResultListener(DistrictSearchImpl search) {
    this.search = search;
  }

  @Override
  public void a(DistrictResult result) {
    // Nothing found on the first try: retry once by city name and keep this result
    if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
      if (search.isFirstSearch) {
        search.isFirstSearch = false;
        String cityName = result != null ? result.getCityName() : null;
        if (cityName != null && !cityName.equals("")) {
          search.requestCity(cityName);
          search.pendingResult = result;
          return;
        }
      }
    }
    // Example: the first reply is RESULT_NOT_FOUND with city name X, so a retry for X is sent. The
    // second reply is NO_ERROR, so it gets the first reply's city code and centre point.
    if (!search.isFirstSearch && search.pendingResult != null && result != null
        && result.error == SearchResult.ERRORNO.NO_ERROR) {
      result.setCityCode(search.pendingResult.getCityCode());
      result.setCenterPt(search.pendingResult.getCenterPt());
    }
    // Reset after every delivered result so the next search may retry again.
    search.isFirstSearch = true;
    search.pendingResult = null;
    if (search.listener != null) {
      search.listener.onGetDistrictResult(result);
    }
  }
}
