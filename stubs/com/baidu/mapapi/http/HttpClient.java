package com.baidu.mapapi.http;

import android.os.Build;

/**
 * Stand-in for the Baidu Map SDK (not served). Its key check stands in for a licence server and always refuses: getAuthToken() gives null.
 */
public class HttpClient {
    public enum HttpStateError {
        NETWORK_ERROR, SERVER_ERROR
    }

    public abstract static class ProtoResultCallback {
        public abstract void onSuccess(String result);

        public abstract void onFailed(HttpStateError error);
    }

    public static String getAuthToken() {
        return null;
    }

    public static String getPhoneInfo() {
        return "&os=android&sv=" + Build.VERSION.SDK_INT;
    }
}
