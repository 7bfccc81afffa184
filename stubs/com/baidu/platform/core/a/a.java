package com.baidu.platform.core.a;

import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.platform.base.SearchRequest;

/**
 * Stand-in for the Baidu Map SDK (not served): a district search request.
 */
class a extends SearchRequest {
    final DistrictSearchOption option;

    a(DistrictSearchOption option) {
        this.option = option;
    }
}
