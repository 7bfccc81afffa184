package com.baidu.platform.base;

/**
 * Stand-in for the Baidu Map SDK (not served): receives a searcher's result.
 */
public interface e<T> {
    void a(T result);
}
