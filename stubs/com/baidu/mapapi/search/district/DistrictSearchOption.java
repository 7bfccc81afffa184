package com.baidu.mapapi.search.district;

/**
 * Stand-in for the Baidu Map SDK (not served): what a district search asks for.
 */
public class DistrictSearchOption {
    public String mCityName;

    public DistrictSearchOption cityName(String cityName) {
        mCityName = cityName;
        return this;
    }
}
