package io.dcloud.common.DHInterface;

import android.app.Activity;

/**
 * Stand-in for the DCloud 5+ runtime's page (a WebView of the web app).
 */
public interface IWebview {
    IApp obtainApp();

    Activity getActivity();

    void loadUrl(String url);
}
