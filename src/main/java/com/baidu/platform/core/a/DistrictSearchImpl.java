/*
 * Starts district searches and holds the state that DistrictResultListener uses for its single
 * retry. a(DistrictSearchOption) creates a new b, sets DISTRICT_SEARCH and a
 * DistrictResultListener on it, then sends the request. requestCity reuses the field a, so it only
 * works after such a search has begun.
 */
package com.baidu.platform.core.a;

import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.platform.base.SearchType;

public class DistrictSearchImpl extends com.baidu.platform.base.a implements f {
  OnGetDistricSearchResultListener listener;

  /**
   * True until a retry is sent; the listener sets it back after each result it delivers.
   */
  boolean isFirstSearch = true;

  /**
   * First not-found result, kept while the retry by city name runs.
   */
  DistrictResult pendingResult = null;

  public DistrictSearchImpl() {
  }

  @Override
  public void a() {
    // With the listener cleared, later results are dropped, because DistrictResultListener checks
    // for null.
    listener = null;
  }

  // Searches again using only the city name
  boolean requestCity(String cityName) {
    ((b) a).b();
    c request = new c(cityName);
    return a(request);
  }

  @Override
  public void a(OnGetDistricSearchResultListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean a(DistrictSearchOption option) {
    a = new b();
    a.a(SearchType.DISTRICT_SEARCH);
    a.a(new DistrictResultListener(this));
    return a(new a(option));
  }
}
