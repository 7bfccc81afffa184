package com.facebook.fresco.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.facebook.fresco.helper.listener.IResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Stand-in for fresco-helper's loader (not served): hands the load on to Universal Image Loader
 * and gives the bitmap (null on failure) to the result.
 */
public class Phoenix {
    private String url;
    private int width;
    private int height;
    private IResult<Bitmap> result;

    public static Phoenix with(Context context) {
        return new Phoenix();
    }

    public Phoenix setUrl(String url) {
        this.url = url;
        return this;
    }

    public Phoenix setWidth(int width) {
        this.width = width;
        return this;
    }

    public Phoenix setHeight(int height) {
        this.height = height;
        return this;
    }

    public Phoenix setResult(IResult<Bitmap> result) {
        this.result = result;
        return this;
    }

    public void load() {
        // Loads through Universal Image Loader, whereas the library uses Fresco; a cancelled load
        // reaches neither override, so the result is then never called.
        ImageLoader.getInstance().loadImage(url, new ImageSize(width, height), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                result.onResult(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                result.onResult(null);
            }
        });
    }
}
