package com.baidu.platform.base;

/**
 * Stand-in for the Baidu Map SDK (not served): a request handed to a searcher.
 */
public abstract class SearchRequest {
}
