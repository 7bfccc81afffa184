package com.baidu.platform.core.a;

import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.platform.base.SearchType;

/**
 * Holds the retry state shared with DistrictResultListener: isFirstSearch and pendingResult.
 */
public class DistrictSearchImpl extends com.baidu.platform.base.a implements f {
  OnGetDistricSearchResultListener listener;

  boolean isFirstSearch = true;

  DistrictResult pendingResult = null;

  public DistrictSearchImpl() {
  }

  @Override
  public void a() {
    // With the listener cleared, later results are dropped.
    listener = null;
  }

  // Searches again using only the city name
  boolean requestCity(String s) {
    ((b) a).b();
    c request = new c(s);
    return a(request);
  }

  @Override
  public void a(OnGetDistricSearchResultListener paramOnGetDistricSearchResultListener) {
    listener = paramOnGetDistricSearchResultListener;
  }

  @Override
  public boolean a(DistrictSearchOption districtsearchoption) {
    b searcher;
    a request;
    boolean bool;
    // Each call creates a new searcher and registers a new DistrictResultListener on it.
    searcher = new b();
    a = searcher;
    a.a(SearchType.DISTRICT_SEARCH);
    a.a(new DistrictResultListener(this));
    request = new a(districtsearchoption);
    bool = a(request);
    return bool;
  }
}
