package com.baidu.platform.comjni.map.cloud;

/**
 * Stand-in for the Baidu Map SDK (not served): parses a reply on the main thread.
 */
class c implements Runnable {
    private final CloudResultCallback callback;
    private final String result;

    c(CloudResultCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.cloudCenter.parseResult(result);
    }
}
