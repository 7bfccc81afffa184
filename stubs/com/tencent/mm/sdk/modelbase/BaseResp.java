package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's answer (payment is not rebuilt here): 0 paid, -1 error, -2 cancelled.
 */
public class BaseResp {
    public static final int ERR_COMM = -1;
    public static final int ERR_USER_CANCEL = -2;
    public int errCode;
}
