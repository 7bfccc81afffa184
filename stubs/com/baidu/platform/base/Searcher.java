package com.baidu.platform.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu Map SDK (not served): sends a request once the key check passes. The key check stands in for a licence server and
 * always refuses, so each request is answered, on the main looper, with the searcher's
 * not-authorised result.
 */
public abstract class Searcher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SearchType searchType;
    private e listener;

    public void a(SearchType searchType) {
        this.searchType = searchType;
    }

    public void a(e listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public boolean a(SearchRequest request) {
        final Object refused = refused();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(refused);
                }
            }
        });
        return true;
    }

    /** Drops the answers not yet given. */
    protected void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    protected abstract Object refused();
}
