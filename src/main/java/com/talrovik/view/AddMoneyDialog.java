/*
 * Recharge dialog that lists purchase packages and starts an Alipay or WeChat payment for the one
 * chosen. Its arguments carry the packages as a JSON array string and the user id. findView parses
 * them into PayItem objects, preselects one, and keeps the user's current choice in item. Each pay
 * button posts the chosen recharge_type_id and user_id to the server and hands the reply to a
 * payment SDK. Alipay runs on a worker thread and reports back through mHandler on the main
 * thread, while WeChat requests go out through api.
 */
package com.talrovik.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bean.AuthResult;
import com.bean.PayItem;
import com.bean.PayResult;
import com.cylavik.smartplayer.TestActivity;
import com.talrovik.fragment.MyDialogFragment;
import com.talrovik.view.adapter.PayListViewAdapter;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import talrovik.tuibiji.hubeigrabdoll.R;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMoneyDialog extends MyDialogFragment {
    List<PayItem> payItemList;
    PayListViewAdapter payListViewAdapter;
    /**
     * Read from the arguments and sent with every payment request.
     */
    private String user_id;
    /**
     * The selected package: it starts as the second parsed entry, adapter taps replace it, and
     * both pay paths read its recharge_type_id when clicked.
     */
    private PayItem item;
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.dialog_add_money, container, false);
        // The WeChat API object is created and registered before any payment, because testWxPay
        // sends its request through this instance.
        api = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // The host Activity must be a TestActivity, or this cast throws.
        activity = (TestActivity)getActivity();
        findView(v);
        return v;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_No_Border);
    }

    private OnExitClickListener listener;
    private TestActivity activity;
    private void findView(View v) {
        Bundle bundle = getArguments();
        String pay_list = bundle.getString("pay_list", "");
        user_id = bundle.getString("user_id", "");
        v.findViewById(R.id.pay_ali).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is read at click time, so the request uses the latest selection; the
                // response body is passed unchanged to payV2 as the order string.
                String url = "https://api.server.example/GrabDoll_Web/ali_pay.do?recharge_type_id="+item.getRecharge_type_id()+"&user_id="+user_id;
                OkHttpUtils.post().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Request failures are only logged, and the user sees no message.
                        Log.e("onError-->", "a");
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // payV2 blocks until the Alipay flow ends, which is why this runs
                                // off the main thread.
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(response, true);

                                // msg.obj carries the result map, and SDK_PAY_FLAG tells
                                // handleMessage to read it as a payment result.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 在子线程中调起支付
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                });
            }
        });
        v.findViewById(R.id.iv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button does not dismiss the dialog; closing is left to the listener.
                if(listener != null){
                    listener.OnExitClick();
                }
            }
        });
        /********************    微信支付      **********************/
        v.findViewById(R.id.pay_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes as soon as the request is sent. testWxPay has already built
                // its URL from item, and its callback needs only api.
                testWxPay();
                dismiss();
            }
        });
        try {
            // Each element must have a "type" field. getString throws when it is missing, which
            // stops parsing at that element but keeps the items already read. The other fields use
            // optString and become "" when absent.
            JSONArray array = new JSONArray(pay_list);
            payItemList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                String type = jsonObject.getString("type");
                String recharge_type_id = jsonObject.optString("recharge_type_id");
                String recharge_num = jsonObject.optString("recharge_num");
                String give_num = jsonObject.optString("give_num");
                String money = jsonObject.optString("recharge_money");
                String remark = jsonObject.optString("bz");

                PayItem item = new PayItem(recharge_type_id, recharge_num, give_num, type, money, remark);
                payItemList.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The second package is the default choice, so pay_list must hold at least two entries.
        // item must be set here because both pay buttons read it.
        payItemList.get(1).setCheck(true);

        item = payItemList.get(1);
        ListView listView = (ListView) v.findViewById(R.id.pay_list);
        payListViewAdapter = new PayListViewAdapter(payItemList, getActivity());
        listView.setAdapter(payListViewAdapter);
        // Only the stored selection changes here; this code does not touch the items' check state
        // on tap.
        payListViewAdapter.setOnItemClickListener(new PayListViewAdapter.OnItemClickListener() {
            @Override
            public void itemClick(PayItem item) {
                AddMoneyDialog.this.item = item;
            }
        });
    }

    public void testWxPay() {
        // Posts the selection. A reply with a retcode key is dropped, and any other reply is
        // copied into a PayReq and sent to WeChat.
        String url = "https://api.server.example/GrabDoll_Web/wx_payApp.do?recharge_type_id="+item.getRecharge_type_id()+"&user_id="+user_id;
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject o = new JSONObject(response);
                    if(o.has("retcode")){

                    }else{
                        Log.e("timc--->", response);
                        PayReq request = new PayReq();
                        request.appId = o.optString("appid")
                        ;//要支付APPID
                        request.partnerId = o.optString("partnerid");//商家账户
                        request.prepayId= o.optString("prepayid");//预支付交易会话ID
                        request.nonceStr= o.optString("noncestr");//随机字符串
                        request.timeStamp= o.optString("timestamp");//交易时间戳
                        // The JSON "package" field maps to packageValue, since package is a Java
                        // keyword.
                        request.packageValue = o.optString("package");
                        request.sign= o.optString("sign");//签名
                        // Nothing in this dialog waits for the WeChat payment outcome.
                        api.sendReq(request);//调用
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
    /**
     * Replaces any earlier listener; with none set, the exit icon does nothing.
     */
    public void setOnExitClickListener(OnExitClickListener listener){
        this.listener = listener;
    }
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getActivity(),
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getActivity(),
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };


    /**
     * Set in onCreateView, so testWxPay must not run before the view exists.
     */
    private IWXAPI api;
    /**
     * Implemented by the host to close or replace the dialog when the exit icon is tapped.
     */
    public interface OnExitClickListener{
        void OnExitClick();
    }

}
