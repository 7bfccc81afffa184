/*
 * Only declares a callback that receives an integer live status.
 */
package com.view;

public class LiveView {
    public interface OnLiveStatusCallBack {
        void onStatus(int status);
    }
}
