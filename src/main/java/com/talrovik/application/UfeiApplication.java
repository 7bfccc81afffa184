package com.talrovik.application;

import android.app.Application;

import com.cylavik.smartplayer.MyWebView;
import com.cylavik.smartplayer.TestActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import io.dcloud.common.DHInterface.IWebview;

/**
 * The application: holds the screens and the web page that the plug-in forwards to.
 */
public class UfeiApplication extends Application {
    private static UfeiApplication instance;
    /** The page that opened the current room; answers to the page go through it. */
    public static IWebview pWebview;
    public TestActivity testActivity;
    public MyWebView myWebView;
    private DisplayImageOptions options;
    private DisplayImageOptions yuanTu;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        yuanTu = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .displayer(new CircleBitmapDisplayer()).build();
    }

    public static UfeiApplication getInstance() {
        return instance;
    }

    public DisplayImageOptions getOptions() {
        return options;
    }

    /** Options that show the image cropped round. */
    public DisplayImageOptions getYuanTu() {
        return yuanTu;
    }

    public void setMyWebView(MyWebView myWebView) {
        this.myWebView = myWebView;
    }

    public void setIWebview(IWebview webview) {
        pWebview = webview;
    }
}
