/*
 * Passes every scroll change of this WebView, with new and old offsets, to one optional listener
 * after WebView has handled it.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its scrolling to OnMyScrollChanged.
 */
public class MyWebView extends WebView {
    private OnMyScrollChanged onMyScrollChanged;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnMyScrollChanged {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public void setOnMyScrollChanged(OnMyScrollChanged onMyScrollChanged) {
        this.onMyScrollChanged = onMyScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass call comes first so WebView's own scroll handling runs before the
        // listener sees the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onMyScrollChanged != null) {
            onMyScrollChanged.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
