package io.dcloud.common.DHInterface;

import android.content.Context;

/**
 * Stand-in for the DCloud 5+ runtime's splash hooks.
 */
public interface IOnCreateSplashView {
    Object onCreateSplash(Context context);

    void onCloseSplash();
}
