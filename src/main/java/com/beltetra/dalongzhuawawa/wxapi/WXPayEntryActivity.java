package com.beltetra.dalongzhuawawa.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * 重要：接收微信回调消息，包名至关重要，回调组件所在的包名必须是当前应用包名下：wxapi.WXPayEntryActivity
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
