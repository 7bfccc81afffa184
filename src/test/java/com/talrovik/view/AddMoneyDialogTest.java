/*
 * Shows AddMoneyDialog in a Robolectric activity, using the pay_list from the product JSON that
 * activity was started with, and answers the dialog's order requests from a MockWebServer queue.
 * Each test checks the request path, then the outcome through toasts and started activities; the
 * last test builds WXPayEntryActivity directly for each errCode it handles.
 */
package com.talrovik.view;

import static com.talrovik.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RadioButton;

import com.cylavik.smartplayer.TestActivity;
import com.talrovik.TestSupport;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import talrovik.tuibiji.hubeigrabdoll.R;
import talrovik.tuibiji.hubeigrabdoll.wxapi.WXPayEntryActivity;

/** Recharge: the options of pay_list, Alipay and WeChat orders against a local server. */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyDialogTest {
    private MockWebServer server;
    private TestActivity room;
    private AddMoneyDialog dialog;
    private ListView list;

    @Before
    public void openRecharge() throws Exception {
        server = TestSupport.server();
        room = Robolectric.buildActivity(TestActivity.class,
                new Intent().putExtra("json_data", TestSupport.PRODUCT)).setup().get();
        Bundle args = new Bundle();
        // The dialog's options come from the same product JSON the activity was started with, so
        // the two agree.
        args.putString("pay_list", new org.json.JSONObject(TestSupport.PRODUCT).getString("pay_list"));
        args.putString("user_id", "u1");
        dialog = new AddMoneyDialog();
        dialog.setArguments(args);
        dialog.show(room.getSupportFragmentManager(), "add_money");
        // DialogFragment.show only commits a transaction, so getView() is read only after
        // TestSupport.idle() has run.
        TestSupport.idle();
        list = dialog.getView().findViewById(R.id.pay_list);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a fresh row view with nothing to reuse, so the result reflects the adapter's current
     * selection rather than what is on screen.
     */
    private boolean checked(int row) {
        return ((RadioButton) list.getAdapter().getView(row, null, list).findViewById(R.id.item_pay_check)).isChecked();
    }

    @Test
    public void secondOptionIsPreselectedAndAClickSelectsAlone() throws Exception {
        assertTrue(checked(1) && !checked(0));
        list.getAdapter().getView(0, null, list).performClick();
        assertTrue(checked(0) && !checked(1));

        server.enqueue(new MockResponse().setBody("order-string"));
        dialog.getView().findViewById(R.id.pay_ali).performClick();
        // takeRequest blocks until the click's request arrives; id 11 follows row 0, selected just
        // above, and u1 comes from the arguments.
        assertEquals("/GrabDoll_Web/ali_pay.do?recharge_type_id=11&user_id=u1", server.takeRequest().getPath());
        // The Alipay PayTask stub answers resultStatus 6001, so a failure toast is expected; await
        // is used because it shows after the click returns.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weChatOrderGoesToWeChatWhichAnswersUnpaid() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"appid\":\"wx1\",\"prepayid\":\"p1\",\"package\":\"Sign=WXPay\"}"));
        dialog.getView().findViewById(R.id.pay_wx).performClick();
        // No row was clicked, so the order carries the id of the preselected row 1, which is 12.
        assertEquals("/GrabDoll_Web/wx_payApp.do?recharge_type_id=12&user_id=u1", server.takeRequest().getPath());
        // The activity is started only after the reply is handled; peek leaves it in place for the
        // getNext call that follows.
        await(() -> shadowOf(room).peekNextStartedActivity() != null);
        Intent answer = shadowOf(room).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(-2, answer.getIntExtra("errCode", 0));
    }

    @Test
    public void weChatPayResultOpensTheRoomOnlyWhenPaid() {
        // errCode 0 is a paid result: a success toast, the room activity started, and the payment
        // screen finishing.
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra("errCode", 0)).setup().get();
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(TestActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paid.isFinishing());
        WXPayEntryActivity error = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra("errCode", -1)).setup().get();
        assertEquals("错误", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra("errCode", -2)).setup();
        assertEquals("取消充值", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(error).getNextStartedActivity());
    }
}
