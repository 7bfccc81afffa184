package com.baidu.platform.base;

/**
 * Stand-in for the Baidu Map SDK (not served): the kinds of search.
 */
public enum SearchType {
    DISTRICT_SEARCH
}
