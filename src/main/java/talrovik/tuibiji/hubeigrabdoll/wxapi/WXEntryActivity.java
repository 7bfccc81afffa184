/*
 * WeChat login callback entry point; all behaviour comes from AbsWXCallbackActivity.
 */
package talrovik.tuibiji.hubeigrabdoll.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
