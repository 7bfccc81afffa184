package com.anbetter.danmuku.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.anbetter.danmuku.view.OnDanMuTouchCallBackListener;

/**
 * Stand-in for DanMuKu's bullet comment (not served): what one comment shows and how it moves.
 */
public class DanMuModel {
    public int marginLeft;
    public int avatarWidth;
    public int avatarHeight;
    public Bitmap avatar;
    public Bitmap levelBitmap;
    public int levelBitmapWidth;
    public int levelBitmapHeight;
    public int levelMarginLeft;
    public String levelText;
    public int levelTextColor;
    public float levelTextSize;
    public CharSequence text;
    public float textSize;
    public int textColor;
    public int textMarginLeft;
    public Drawable textBackground;
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingRight;
    private int displayType;
    private int priority;
    private int speed;
    private boolean touchEnabled;
    private OnDanMuTouchCallBackListener onTouchCallBackListener;

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getSpeed() {
        return speed;
    }

    public void enableTouch(boolean enable) {
        touchEnabled = enable;
    }

    public void setOnTouchCallBackListener(OnDanMuTouchCallBackListener listener) {
        onTouchCallBackListener = listener;
    }
}
