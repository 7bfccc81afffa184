package com.baidu.platform.core.a;

import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;

/**
 * Stand-in for the Baidu Map SDK (not served): the district search.
 */
public interface f {
    void a();

    void a(OnGetDistricSearchResultListener listener);

    boolean a(DistrictSearchOption option);
}
