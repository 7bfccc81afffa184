package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the DCloud 5+ runtime's WeChat pay callback screen: hands the intent's errCode to
 * onResp and finishes.
 */
public class AbsWXPayCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseResp resp = new BaseResp();
        resp.errCode = getIntent().getIntExtra("errCode", BaseResp.ERR_COMM);
        onResp(resp);
        finish();
    }

    public void onResp(BaseResp resp) {
    }
}
