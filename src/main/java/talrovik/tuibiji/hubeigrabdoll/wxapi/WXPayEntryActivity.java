/*
 * Receives WeChat payment results, lets the inherited handler process each one, then shows a toast
 * matching the result code and opens TestActivity on success.
 */
package talrovik.tuibiji.hubeigrabdoll.wxapi;

import android.content.Intent;
import android.widget.Toast;

import com.cylavik.smartplayer.TestActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
	@Override
	public void onResp(BaseResp resp) {
		// The base class handles the response before any feedback is shown.
		super.onResp(resp);
		int errCode = resp.errCode;
		if (errCode == 0) {
			Toast.makeText(WXPayEntryActivity.this, "充值成功", Toast.LENGTH_LONG).show();

			Intent intent = new Intent(WXPayEntryActivity.this, TestActivity.class);

			startActivity(intent);

		}
		if (errCode == -1) {
			Toast.makeText(WXPayEntryActivity.this, "错误", Toast.LENGTH_LONG).show();
		}
		// Codes outside 0, -1 and -2 fall through with no message.
		if (errCode == -2) {
			Toast.makeText(WXPayEntryActivity.this, "取消充值", Toast.LENGTH_LONG).show();
		}
	}
}
