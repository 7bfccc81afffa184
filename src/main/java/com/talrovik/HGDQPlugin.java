/*
 * Bridges calls from the web page of a DCloud app into native Android screens. Each public method
 * takes the calling IWebview and a JSONArray whose element 0 is read as a callback ID and element
 * 1 as the payload. openProductNative stores the webview on the UfeiApplication singleton and
 * starts one of two activities, passing the payload along. Most other methods pull fields out of
 * the payload and hand them to the testActivity or myWebView objects held by that same singleton.
 * The plugin keeps no state of its own.
 */
package com.talrovik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cylavik.smartplayer.Tesstt;
import com.cylavik.smartplayer.TestActivity;
import com.talrovik.application.UfeiApplication;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.content.ContentValues.TAG;

public class HGDQPlugin extends StandardFeature {

    /**
     * Nothing is prepared at start-up; each method works only from the arguments of its own call.
     */
    @Override
    public void onStart(Context pContext, Bundle pSavedInstanceState, String[] pRuntimeArgs) {
    }

    // 关于直播页的方法
    public void openProductNative(IWebview pWebview, JSONArray array) {
        // The singleton is given this webview before the new activity is started.
        UfeiApplication.getInstance().setIWebview(pWebview);
        Activity activity = pWebview.getActivity();
        try {
            // Element 1 is read as text and parsed; if it is not valid JSON, the JSONException
            // below is printed and no activity starts.
            JSONObject product = new JSONObject(array.optString(1));
            Log.i(TAG, "--------------" + array.optString(1));
            // optString yields an empty string for a missing class_id, so only an exact "-2" opens
            // Tesstt. A payload like {"class_id":"5"}, or one with no class_id, opens
            // TestActivity. Both activities receive the unparsed text under json_data.
            if (product.optString("class_id").equals("-2")) {
                Intent intent = new Intent(activity, Tesstt.class);
                intent.putExtra("json_data", array.optString(1));
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, TestActivity.class);
                intent.putExtra("json_data", array.optString(1));
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 加载用户账户余额
    public void getAccountCurrencyNative(IWebview pWebview, JSONArray array) {
        Log.i(TAG, "getAccountCurrencyNative: 加载用户余额" + array.toString());
        String callbackID = array.optString(0);
        // Element 1 must be a JSON object here; userCost is passed on as a string, which is empty
        // when the key is absent.
        UfeiApplication.getInstance().testActivity.doShowMoney(array.optJSONObject(1).optString("userCost"));

    }
    // 添加聊天信息

    public void addCahtMsgNative(IWebview pWebview, JSONArray array) {
        Log.i(TAG, "addCahtMsgNative: 添加聊天信息" + array.toString());
        String callbackID = array.optString(0);

    }

    // 添加聊天信息列表
    public void getCahtListNative(IWebview pWebview, JSONArray array) {
        Log.i(TAG, "getCahtListNative: 查询聊天信息" + array.toString());
        String callbackID = array.optString(0);
        // The whole payload object is passed on re-serialised as a JSON string.
        UfeiApplication.getInstance().testActivity.doAddChatData(array.optJSONObject(1).toString());
    }

    // 添加队列及聊天信息列表
    public void updateAboutDataNative(IWebview pWebview, JSONArray array) {
        Log.i(TAG, "updateAboutDataNative: 查询队列及聊天信息" + array.toString());
        String callbackID = array.optString(0);
        UfeiApplication.getInstance().testActivity.getPailie(array.optJSONObject(1).toString());

    }
    // 开始推币机

    public void startPusherNative(IWebview pWebview, JSONArray array) {
        Log.i(TAG, "startPusherNative: 开始推币" + array.toString());
        String callbackID = array.optString(0);
        UfeiApplication.getInstance().testActivity.startPusherNative(array.optJSONObject(1).optString("status"));
    }

    // 推币机操作
    public void pusherOperationNative(IWebview pWebview, JSONArray array) {
        Log.i(TAG, "pusherOperationNative: 推币机操作" + array.toString());
        String callbackID = array.optString(0);
        // Each of the three integers defaults to 0 when its key is missing, so {"cionCount":3}
        // arrives as 3, 0, 0 in the order count, status, cost.
        UfeiApplication.getInstance().testActivity.pusherOperationNative(array.optJSONObject(1).optInt("cionCount", 0), array.optJSONObject(1).optInt("status", 0), array.optJSONObject(1).optInt("cost", 0));
    }

    // 开始操作娃娃机
    public void startOperationDollNative(IWebview pWebview, JSONArray array) {
        Log.i(TAG, "startOperationDollNative: 开始抓娃娃" + array.toString());
        String callbackID = array.optString(0);
        UfeiApplication.getInstance().testActivity.checkDollBeginGame(array.optJSONObject(1).optString("status"));
    }

    // 操作娃娃机
    public void operationDollNative(IWebview pWebview, JSONArray array) {
        Log.i(TAG, "operationDollNative: 娃娃机操作" + array.toString());
        String callbackID = array.optString(0);

    }

    // 检查娃娃机复位
    public void checkStopDollNative(IWebview pWebview, JSONArray array) {
        Log.i(TAG, "checkStopDollNative: 检查机器是否复位" + array.toString());
        String callbackID = array.optString(0);
        UfeiApplication.getInstance().testActivity.checkStopDollNative(array.optJSONObject(1).optString("status"));
    }

    // 获取首页是否显示的直播
    public void isLiveNative(IWebview pWebview, JSONArray array) {
        Log.i(TAG, "获取首页是否显示的位置: 查询队列及聊天信息" + array.toString());
        String callbackID = array.optString(0);
        // Unlike the other methods, this passes the whole array, callback ID included, rather than
        // element 1.
        UfeiApplication.getInstance().myWebView.isLiveNative(array);
    }

    // 增加收藏娃娃机
    public void addCollect(IWebview pWebview, JSONArray array) {
        // optJSONObject returns null when element 1 is not an object, and that null is passed on
        // as is.
        UfeiApplication.getInstance().testActivity.addCollect(array.optJSONObject(1));
    }
}
