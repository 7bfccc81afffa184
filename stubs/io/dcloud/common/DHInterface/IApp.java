package io.dcloud.common.DHInterface;

import android.view.View;

/**
 * Stand-in for the DCloud 5+ runtime's running web app.
 */
public interface IApp {
    IWebAppRootView obtainWebAppRootView();

    void setIAppStatusListener(IAppStatusListener listener);

    interface IWebAppRootView {
        View obtainMainView();
    }

    interface IAppStatusListener {
        void onStart();

        void onPause(IApp app, IApp appTo);

        String onStoped(boolean isRestart, String url);

        boolean onStop();
    }
}
