/*
 * Hosts a DCloud web app in a portrait screen and plays a live video stream through the native
 * SmartPlayer library when the page asks for it. onCreate builds the layout, sets the title area's
 * height from the screen width, and creates the EntryProxy with a MyWebappModeListener, which puts
 * the web app's view into the fmt frame. Lifecycle, key, menu, configuration and activity-result
 * events are all passed on to the proxy. isLiveNative is called with arguments from the page and
 * either shows the title area and starts playback or hides the area. The instance registers itself
 * in a static field and in UfeiApplication, and onDestroy undoes both and releases the player.
 */
package com.cylavik.smartplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrovik.application.UfeiApplication;

import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.feature.internal.sdk.SDK;

import talrovik.tuibiji.hubeigrabdoll.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyWebView extends Activity {
    /**
     * Holds the most recently created instance. It is overwritten on every onCreate and cleared
     * when that instance is destroyed.
     */
    public static MyWebView myWebViewActivity;
    /**
     * Null for each new instance, so the setup block in onCreate runs once per instance; the other
     * callbacks assume onCreate has set it.
     */
    EntryProxy mEntryProxy = null;
    boolean doHardAcc = true;
    private int time_number = 3;
    private SmartPlayerJni libPlayer = null;

    private SurfaceView sSurfaceView = null;
    /**
     * Returned by SmartPlayerInit and passed to every player call; it only refers to a live player
     * while libPlayer is non-null.
     */
    private long playerHandle = 0;
    private int playBuffer = 200;
    private boolean isLowLatency = true;
    private boolean isFastStartup = true;
    private int rotate_degrees = 0;
    private boolean isMute = false;
    /**
     * Set by isLiveNative just before startLiveVideo reads it.
     */
    private String currentUrl = "";
    /**
     * The area shown or hidden by isLiveNative; its height is fixed in onCreate.
     */
    private LinearLayout titleView;

    static {
        // Runs when the class is first loaded, so the native code is present before any
        // SmartPlayerJni call; a missing library fails class loading.
        System.loadLibrary("SmartPlayer");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 强制竖屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Asks for storage and audio permissions before the layout is built; the request is
        // asynchronous and does not wait for the answer.
        MyWebappModeListener.verifyStoragePermissions(this);
        myWebViewActivity = this;
        if (mEntryProxy == null) {
            setContentView(R.layout.act_my_web_view_layout);
            // Makes this screen reachable from other code through the application object until
            // onDestroy clears it.
            UfeiApplication.getInstance().setMyWebView(this);
            FrameLayout fmt= (FrameLayout) findViewById(R.id.fmt);
            sSurfaceView=(SurfaceView)findViewById(R.id.lekaishipin_test);

            titleView= (LinearLayout) findViewById(R.id.web_view_title);
            // The cast requires the title view's parent in the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            params.height=getTitleHeight();
            titleView.setLayoutParams(params);

            // The listener gets the fmt frame as the parent for both the splash view and the web
            // app's main view.
            mEntryProxy = EntryProxy.init(this, new MyWebappModeListener(this, fmt));
            mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBAPP, null);
        }
    }

    /**
     * The player is created only on the first call whose playback starts. Later calls do nothing,
     * so playback stays on the URL that was current at that call. A failed start releases the
     * player, so the next call tries again.
     */
    private void startLiveVideo() {
        if (libPlayer == null) {

            libPlayer = new SmartPlayerJni();
            // All later calls use this handle, so it must be obtained before the surface and
            // options are set.
            playerHandle = libPlayer.SmartPlayerInit(this);

            libPlayer.SmartPlayerSetSurface(playerHandle, sSurfaceView);
            libPlayer.SmartPlayerSetAudioOutputType(playerHandle, 0);
            libPlayer.SmartPlayerSetBuffer(playerHandle, playBuffer);

            // 低时延模式
            libPlayer.SmartPlayerSetLowLatencyMode(playerHandle, isLowLatency ? 1 : 0);

            libPlayer.SmartPlayerSetRotation(playerHandle, rotate_degrees);

            libPlayer.SmartPlayerSetFastStartup(playerHandle, isFastStartup ? 1 : 0);

            int saveImgFlag = 1;// 快照
            libPlayer.SmartPlayerSaveImageFlag(playerHandle, saveImgFlag);

            int mute = isMute ? 1 : 0; // 设置静音
            // Mute is only sent when on; otherwise the library's own default stays in place.
            if (mute != 0)
                libPlayer.SmartPlayerSetMute(playerHandle, mute);
            int iRet = libPlayer.SmartPlayerStartPlayback(playerHandle, currentUrl);
            // Any non-zero return is treated as a failed start.
            if (iRet != 0) {
                libPlayer.SmartPlayerClose(playerHandle);
                libPlayer = null;
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is created only if the proxy says so.
        return mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onCreateOptionMenu, menu); // 拦截OptionMenu
    }
    public int getTitleHeight(){
        WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        // Height is width × 448 / 800, multiplied first so no precision is lost; e.g. a
        // 1080-pixel-wide screen gives 483840 / 800 = 604 after integer division.
        return   windowManager.getDefaultDisplay().getWidth()*448/800;
    }
    @Override
    public void onPause(){
        super.onPause();
        mEntryProxy.onPause(this);
    }
    @Override
    public void onResume(){
        super.onResume();
        mEntryProxy.onResume(this);
    }
    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // Intents whose flags equal exactly these (the launcher bringing the task back) are not
        // forwarded to the proxy. All other intents are forwarded.
        if(intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)){
            mEntryProxy.onNewIntent(this, intent);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The proxy is told to stop only when the screen is destroyed, not in onStop.
        mEntryProxy.onStop(this);
        // The player started from the page stops and is released with the screen.
        if (libPlayer != null) {
            // Playback is stopped before the handle is closed, and libPlayer is cleared so no
            // further calls use the closed handle.
            libPlayer.SmartPlayerStopPlayback(playerHandle);
            libPlayer.SmartPlayerClose(playerHandle);
            libPlayer = null;
        }
        // A newer instance may have taken these over already; only this one's are cleared.
        if (myWebViewActivity == this) {
            myWebViewActivity = null;
        }
        if (UfeiApplication.getInstance().myWebView == this) {
            UfeiApplication.getInstance().setMyWebView(null);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The proxy sees the key first; only when it does not consume it does the default Activity
        // handling (such as Back finishing the screen) run.
        boolean b = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown, new Object[] {keyCode, event});
        return b == true ? b : super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean b = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp, new Object[] {keyCode, event});
        return b == true ? b : super.onKeyUp(keyCode, event);
    }
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean b = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress, new Object[] {keyCode, event});
        return b == true ? b : super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // The orientation is read from the current resources rather than newConfig; any
            // exception, including from the super call, is printed and swallowed.
            int orientation = getResources().getConfiguration().orientation;
            if(mEntryProxy != null){
                mEntryProxy.onConfigurationChanged(this, orientation);
            }
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Results go only to the proxy; the base Activity method is not called.
       mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[]{requestCode,resultCode,data});
    }

    /*
    *  和h5（html）交互 java安卓端
    * */
    public void isLiveNative(JSONArray js) {
        JSONObject jsonObject= (JSONObject) js.opt(1);
        // A missing or non-numeric sign reads as 0, which hides the title area.
        int sign=jsonObject.optInt("sign");
        String url=jsonObject.optString("url");
        if (sign>0){
            if (titleView.getVisibility()!=View.VISIBLE)
                titleView.setVisibility(View.VISIBLE);
            // The URL is stored on every call, but once a player exists a new URL is not played.
            currentUrl=url;
            startLiveVideo();
        }else {
            titleView.setVisibility(View.GONE);
        }
        // The raw arguments are logged at error level on every call.
        Log.e("json-->",js.toString());
    }
    /*   js刷新网页     */
    public void reload(){
        // A shared web view kept in the application class; when it is null the reload is skipped.
        IWebview pWebview = UfeiApplication.pWebview;
        if (pWebview!=null){
            // A javascript: URL runs init_java_index inside the current page instead of loading a
            // new page.
            pWebview.loadUrl("javascript:init_java_index()");
        }
    }
}
