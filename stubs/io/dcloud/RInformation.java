package io.dcloud;

import talrovik.tuibiji.hubeigrabdoll.R;

/**
 * Stand-in for the DCloud 5+ runtime's resource table: the app's own splash image.
 */
public class RInformation {
    public static int DRAWABLE_SPLASH = R.drawable.splash;
}
