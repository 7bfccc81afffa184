/*
 * Embeds an HTML5 web app from the DCloud 5+ SDK inside a native activity's rootView. onCoreReady
 * initialises the SDK, requests its features and sets up the image loader. onCoreInitEnd starts
 * the app with this object as splash creator and registers a state callback. That callback moves
 * the app's main view into rootView while it is hidden, and runs a progress dialog during loading.
 * When loading ends it reveals the view, and the app status listener removes it on stop. The
 * splash frame is added to rootView in onCreateSplash and removed in onCloseSplash.
 */
package com.QuareTo.integrate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.dcloud.RInformation;
import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.util.ImageLoaderUtil;
import io.dcloud.feature.internal.sdk.SDK;

/**
 * Webapp模式启动时运行该类
 *
 */
class MyWebappModeListener implements ICore.ICoreStatusListener, IOnCreateSplashView {
    /**
     * Kept so that onCloseSplash removes the exact view that onCreateSplash added.
     */
    View splashView = null;// 开屏界面View
    IApp app = null;// IApp接口，通过该接口可进行应用相关操作
    /**
     * Created on state 0, updated on state 3, then dismissed and cleared on state 1. The null
     * checks cover updates or completion that arrive with no dialog shown.
     */
    ProgressDialog pd = null;
    Activity activity;//主界面
    /**
     * The native container that receives both the splash view and the app's main view.
     */
    ViewGroup rootView;

    public MyWebappModeListener(Activity activity, ViewGroup rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    /**
     * The app field is assigned from startWebApp's return value. State 1 and onStop both read it
     * to reach the main view.
     */
    public void onCoreInitEnd(ICore coreHandler) {
        //启动应用并设置IWebviewStateListener，用以监听应用运行状态
        this.app = SDK.startWebApp(
                this.activity,
                "/apps/H51923EDF",
                "{url:'http://www.baidu.com'}",
                new IWebviewStateListener() {
                    @Override
                    public Object onCallBack(int stateCode, Object pArgs) {
                        // Only states -1, 0, 3 and 1 are handled. Any other code falls through and
                        // the callback returns null.
                        switch (stateCode) {
                            case -1:// Webview创建完毕
                                IWebview pWebview = (IWebview) pArgs;//IWebview是5+引擎的一个核心对象，通过该对象可完成应用的大多数操作
//获取启动应用界面View的参考
                                View appView = pWebview.obtainApp().obtainWebAppRootView().obtainMainView();
//先设置应用页面的Visibility==View.INVISIBLE，等appView显示之前再设置为View.VISIBLE，
//避免在应用页面未渲染完毕之前露出应用主界面，提升应用体验
                                appView.setVisibility(View.INVISIBLE);
                                // A View may have only one parent, and addView throws
                                // IllegalStateException if it already has one, so the view is
                                // detached first.
                                if (appView.getParent() != null) {
                                    ViewGroup vg = ((ViewGroup) (appView.getParent()));
                                    vg.removeView(appView);
                                }
//将appView添加到原生主界面中
                                rootView.addView(appView, 0);
                                break;
                            case 3:// 加载进度更新
                                if (pd != null) {
                                    // pArgs is joined as text. A value of 40 shows "40/100".
                                    pd.setMessage(pArgs + "/100");
                                }
                                break;
                            case 0:// 开始加载
                                // The dialog is tied to the activity and starts at "0/100".
                                pd = ProgressDialog.show(activity, "加载中", "0/100");
                                break;
                            case 1:
//打开应用界面完毕

                                if (pd != null) {
                                    pd.dismiss();
                                    pd = null;
                                }
//设置应用界面可见
                                app.obtainWebAppRootView().obtainMainView().setVisibility(View.VISIBLE);
                                break;
                        }

                        return null;
                    }
                },
                this);

// 监听IApp运行状态
        this.app.setIAppStatusListener(new IApp.IAppStatusListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onPause(IApp pApp, IApp pAppTo) {
            }

            @Override
            public String onStoped(boolean p0, String url) {
                return null;
            }

            @Override
            public boolean onStop() {
//应用退出时，移除应用界面
                rootView.removeView(app.obtainWebAppRootView().obtainMainView());
                return false;
            }
        });

    }

    public void onCoreReady(ICore coreHandler) {
// 引擎初始化SDK
        SDK.initSDK(coreHandler);
// 引擎申请所有权限
        SDK.requestAllFeature();
// ImageLoader加载HTTP图片时需要该初始化
        ImageLoaderUtil.initImageLoaderL(activity);
    }

    @Override
    public Object onCreateSplash(Context arg0) {
        // Built with the activity rather than the supplied context. Its background is the SDK's
        // splash drawable.
        splashView = new FrameLayout(activity);
        splashView.setBackgroundResource(RInformation.DRAWABLE_SPLASH);
// 显示Splash
        rootView.addView(splashView);
        // The view is attached to rootView here, and the method returns null instead of the view.
        return null;
    }

    /**
     * 关闭开屏界面
     */
    public void onCloseSplash() {
        rootView.removeView(splashView);
    }

    @Override
    public boolean onCoreStop() {
        return false;
    }

}
