package io.dcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.feature.internal.sdk.SDK;

/**
 * Stand-in for the DCloud 5+ runtime's entry (the host program is not rebuilt here): onCreate
 * readies the core and reports onCoreReady then onCoreInitEnd; onStop stops the running app.
 */
public class EntryProxy {
    private final ICore.ICoreStatusListener listener;
    private final ICore core = new ICore() {
    };

    private EntryProxy(ICore.ICoreStatusListener listener) {
        this.listener = listener;
    }

    public static EntryProxy init(Activity activity, ICore.ICoreStatusListener listener) {
        return new EntryProxy(listener);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState, SDK.IntegratedMode mode, IOnCreateSplashView splash) {
        SDK.setContext(activity);
        listener.onCoreReady(core);
        listener.onCoreInitEnd(core);
    }

    /** No system event is consumed by the stand-in. */
    public boolean onActivityExecute(Activity activity, ISysEventListener.SysEventType type, Object args) {
        return false;
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onConfigurationChanged(Activity activity, int orientation) {
    }

    public void onStop(Activity activity) {
        SDK.stopWebApp();
        listener.onCoreStop();
    }
}
