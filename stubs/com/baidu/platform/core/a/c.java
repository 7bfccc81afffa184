package com.baidu.platform.core.a;

import com.baidu.platform.base.SearchRequest;

/**
 * Stand-in for the Baidu Map SDK (not served): a district search request by city name alone.
 */
class c extends SearchRequest {
    final String cityName;

    c(String cityName) {
        this.cityName = cityName;
    }
}
