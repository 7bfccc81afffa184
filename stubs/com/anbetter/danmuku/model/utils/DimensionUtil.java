package com.anbetter.danmuku.model.utils;

import android.content.Context;

/**
 * Stand-in for DanMuKu's unit helper (not served).
 */
public class DimensionUtil {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
