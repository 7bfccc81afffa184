package io.dcloud.common.DHInterface;

/**
 * Stand-in for the DCloud 5+ runtime: -1 page created (pArgs is the IWebview), 0 loading starts,
 * 3 progress (pArgs 0..100), 1 loaded.
 */
public interface IWebviewStateListener {
    Object onCallBack(int pType, Object pArgs);
}
