package com.baidu.mapapi.cloud;

/**
 * Stand-in for the Baidu Map SDK (not served): receives cloud search results with their error code.
 */
public interface CloudListener {
    void onGetSearchResult(CloudSearchResult result, int error);

    void onGetDetailSearchResult(DetailSearchResult result, int error);

    void onGetCloudRgcResult(CloudRgcResult result, int error);
}
