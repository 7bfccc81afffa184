package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu Map SDK (not served): a search result's error.
 */
public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, PERMISSION_UNFINISHED
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
