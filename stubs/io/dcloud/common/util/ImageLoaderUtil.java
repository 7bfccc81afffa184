package io.dcloud.common.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in for the DCloud 5+ runtime's image loader set-up: hands on to Universal Image Loader.
 */
public class ImageLoaderUtil {
    public static void initImageLoaderL(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }
}
