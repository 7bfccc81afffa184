package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

/**
 * Stand-in for the Baidu Map SDK (not served): the cloud searches (a: search, b: detail, c: reverse geocoding).
 */
public interface ICloudCenter {
    void a(CloudListener listener);

    boolean a(String url);

    boolean b(String url);

    boolean c(String url);
}
