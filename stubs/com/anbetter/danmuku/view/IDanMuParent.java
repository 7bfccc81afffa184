package com.anbetter.danmuku.view;

import com.anbetter.danmuku.model.DanMuModel;

/**
 * Stand-in for DanMuKu's comment surface (not served); DanMuHelper's caller hands these in.
 */
public interface IDanMuParent {
    void add(DanMuModel model);

    void clear();

    void release();
}
