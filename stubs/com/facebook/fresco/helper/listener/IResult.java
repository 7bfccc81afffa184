package com.facebook.fresco.helper.listener;

/**
 * Stand-in for fresco-helper's result callback (not served).
 */
public interface IResult<T> {
    void onResult(T result);
}
