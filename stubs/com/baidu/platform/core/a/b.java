package com.baidu.platform.core.a;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.platform.base.Searcher;

/**
 * Stand-in for the Baidu Map SDK (not served): the district searcher; b() drops the answers not yet given before a retry.
 */
class b extends Searcher {
    void b() {
        cancel();
    }

    @Override
    protected Object refused() {
        DistrictResult result = new DistrictResult();
        result.error = SearchResult.ERRORNO.PERMISSION_UNFINISHED;
        return result;
    }
}
