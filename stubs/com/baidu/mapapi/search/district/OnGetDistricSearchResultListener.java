package com.baidu.mapapi.search.district;

/**
 * Stand-in for the Baidu Map SDK (not served): receives district search results.
 */
public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}
