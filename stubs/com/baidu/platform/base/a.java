package com.baidu.platform.base;

/**
 * Stand-in for the Baidu Map SDK (not served): a search hands its requests to its searcher.
 */
public abstract class a {
    protected Searcher a;

    protected boolean a(SearchRequest request) {
        return a.a(request);
    }
}
