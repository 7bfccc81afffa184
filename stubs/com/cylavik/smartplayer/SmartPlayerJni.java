package com.cylavik.smartplayer;

import android.content.Context;

/**
 * Stand-in for the SmartPlayer video player (a device-level player is not rebuilt here): it keeps
 * the surface and the URL it is asked to play until it is stopped and closed, and answers 0
 * (success) to every call.
 */
public class SmartPlayerJni {
    private Object surface;
    private String playbackUrl;

    public long SmartPlayerInit(Context context) {
        return 1;
    }

    public int SmartPlayerSetSurface(long handle, Object surface) {
        this.surface = surface;
        return 0;
    }

    public int SmartPlayerSetAudioOutputType(long handle, int type) {
        return 0;
    }

    public int SmartPlayerSetBuffer(long handle, int buffer) {
        return 0;
    }

    public int SmartPlayerSetLowLatencyMode(long handle, int mode) {
        return 0;
    }

    public int SmartPlayerSetRotation(long handle, int degrees) {
        return 0;
    }

    public int SmartPlayerSetFastStartup(long handle, int fastStartup) {
        return 0;
    }

    public int SmartPlayerSaveImageFlag(long handle, int flag) {
        return 0;
    }

    public int SmartPlayerSetMute(long handle, int mute) {
        return 0;
    }

    public int SmartPlayerStartPlayback(long handle, String url) {
        playbackUrl = url;
        return 0;
    }

    public int SmartPlayerStopPlayback(long handle) {
        playbackUrl = null;
        return 0;
    }

    public int SmartPlayerClose(long handle) {
        surface = null;
        return 0;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }
}
