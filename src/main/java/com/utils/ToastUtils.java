/*
 * Shows short toasts with the application context taken from whatever context it is given.
 */
package com.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private final Context context;

    private ToastUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ToastUtils getInstance(Context context) {
        // Builds a fresh helper on every call; nothing is cached.
        return new ToastUtils(context);
    }

    public void showShortToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
