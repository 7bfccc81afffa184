package io.dcloud.feature.oauth.weixin;

import android.app.Activity;

/**
 * Stand-in for the DCloud 5+ runtime's WeChat sign-in callback screen (sign-in is not rebuilt).
 */
public class AbsWXCallbackActivity extends Activity {
}
