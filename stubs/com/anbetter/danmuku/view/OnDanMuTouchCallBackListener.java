package com.anbetter.danmuku.view;

import com.anbetter.danmuku.model.DanMuModel;

/**
 * Stand-in for DanMuKu's touch callback (not served).
 */
public interface OnDanMuTouchCallBackListener {
    void callBack(DanMuModel danMuModel);
}
