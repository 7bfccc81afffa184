/*
 * Connects the DCloud core's startup steps to the activity's root view. When the core is ready it
 * sets up the SDK and image loader; when setup ends it starts the web app, whose main view is
 * inserted hidden at the back of the root view once its webview is ready. A MySplashView is added
 * on top as the splash, and on timeout or finish it is removed and the main view is made visible.
 * The static verifyStoragePermissions is called by MyWebView before its layout is set.
 */
package com.cylavik.smartplayer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.view.MySplashView;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.util.ImageLoaderUtil;
import io.dcloud.feature.internal.sdk.SDK;

class MyWebappModeListener implements ICore.ICoreStatusListener, IOnCreateSplashView {

	Activity activity = null;
	ViewGroup rootView = null;
	View splashView = null;
	/**
	 * Null until onCoreInitEnd runs, which is why outSplashView checks it.
	 */
	IApp app = null;
	public MyWebappModeListener(Activity activity, ViewGroup rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}

	@Override
	public void onCoreReady(ICore core) {
		SDK.initSDK(core);
		SDK.requestAllFeature();
		ImageLoaderUtil.initImageLoaderL(activity);
	}

	@Override
	public void onCoreInitEnd(ICore pCore) {
		// The returned app is used right after to attach the status listener and later to find the
		// main view.
		app = SDK.startWebApp(activity, "/apps/YOUR_APP_ID", "{url:'http://www.baidu.com'}", new IWebviewStateListener() {
			@Override
			public Object onCallBack(int pType, Object pArgs) {
				switch(pType){
				case -1: // webview 已就绪
					// For the ready event the argument is the webview itself.
					IWebview pWebview = (IWebview)pArgs;
					View view = pWebview.obtainApp().obtainWebAppRootView().obtainMainView();
					//添加启动界面
					view.setVisibility(View.INVISIBLE);
					// A view can have only one parent, so it is detached from any earlier one
					// before being added here.
					if (view.getParent() != null) {
						((ViewGroup) view.getParent()).removeView(view);
					}
					// Index 0 puts the page behind views added later, such as the splash.
					rootView.addView(view, 0);
					break;
				}
				return null;
			}
		}, this);
		app.setIAppStatusListener(new IApp.IAppStatusListener() {
			
			@Override
			public String onStoped(boolean arg0, String arg1) {
				return null;
			}
			
			@Override
			public void onStart() {

			}
			
			@Override
			public boolean onStop() {
				// When the app stops, its main view is taken out of the root view.
				rootView.removeView(app.obtainWebAppRootView().obtainMainView());
				return false;
			}
			
			@Override
			public void onPause(IApp arg0,IApp arg1) {
				
			}
		});
	}
	

	@Override
	public Object onCreateSplash(Context context) {
		// The splash is built on the activity rather than on the context passed in.
		final MySplashView sv = new MySplashView(this.activity);
		splashView = sv.getRootView();
		sv.setOnSplashCallBack(new MySplashView.OnSplashCallBack() {
			
			@Override
			public void outTime() {
				// Timeout and normal finish both end the splash the same way.
				outSplashView();
			}
			
			@Override
			public void onFinishView() {
				outSplashView();

			}
		});

		// Added last, so it sits above the web app's view inserted at index 0.
		rootView.addView(splashView);
		return null;
	}

	@Override
	public void onCloseSplash() {

	}

	private void outSplashView() {
		/** 删除启动界面 */
		rootView.removeView(splashView);
		/** 展示实际内容界面 */
		if (app != null) {
			View view = app.obtainWebAppRootView().obtainMainView();
			view.setVisibility(View.VISIBLE);
		}
	}
	public static void verifyStoragePermissions(Activity activity) {
		// Check if we have write permission
		try {
			// The request runs only when the write permission is missing; if it is already granted
			// nothing is asked.
			int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			// Only the write permission is checked, but all three in PERMISSIONS_STORAGE are
			// requested.
			if (permission != PackageManager.PERMISSION_GRANTED) {
				// We don't have permission so prompt the user
				ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);

			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Request code passed to requestPermissions; the answer comes back to the activity with this
	 * code.
	 */
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO};


	@Override
	public boolean onCoreStop() {
		return false;
	}
}
