/*
 * Tests the room screens that open when the page calls HGDQPlugin through TestSupport.exec. Before
 * each test the home shell is started and PRODUCT is opened, which with class_id 3 yields a
 * TestActivity. Each test sends plug-in actions made of a callback id and a JSON argument. It then
 * checks the room's views, the dialogs and toasts shown, or the javascript: URL the plug-in loads
 * back into the page.
 */
package com.talrovik;

import static com.talrovik.TestSupport.PRODUCT;
import static com.talrovik.TestSupport.exec;
import static com.talrovik.TestSupport.idle;
import static com.talrovik.TestSupport.openRoom;
import static com.talrovik.TestSupport.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cylavik.smartplayer.Tesstt;
import com.cylavik.smartplayer.TestActivity;
import com.selbelia.UserLiveFragmen;
import com.talrovik.view.AddMoneyDialog;
import com.talrovik.view.AgainGameZhuawawaDialog;
import com.talrovik.view.BeginGameDialog;
import com.talrovik.view.MachineErrorDialog;
import com.talrovik.view.MoneyErrorDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import talrovik.tuibiji.hubeigrabdoll.R;

/** The room, reached from the page through the plug-in. */
@RunWith(RobolectricTestRunner.class)
public class HGDQPluginTest {
    /**
     * Set afresh by openDollRoom before every test.
     */
    private TestActivity room;

    @Before
    public void openDollRoom() throws Exception {
        TestSupport.startHome();
        room = openRoom(PRODUCT, TestActivity.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(TestActivity room, int id) {
        // Reading through the decor view finds views belonging to any fragment attached to the
        // room's window.
        return text(room.getWindow().getDecorView(), id);
    }

    @Test
    public void openProductChoosesTheRoomByClassId() throws Exception {
        // The room's intent carries the whole product JSON under json_data.
        assertEquals("7", new org.json.JSONObject(room.getIntent().getStringExtra("json_data")).getString("product_id"));
        // class_id -2 opens a Tesstt instead of a TestActivity.
        assertTrue(openRoom(PRODUCT.replace("\"class_id\":\"3\"", "\"class_id\":\"-2\""), Tesstt.class) instanceof Tesstt);
        exec("openProductNative", "[\"cb\",\"not json\"]");
        // openRoom already consumed the earlier intents, so null here means the non-JSON argument
        // started nothing.
        assertNull(shadowOf(TestSupport.home).getNextStartedActivity());
    }

    @Test
    public void balanceIsShown() throws Exception {
        exec("getAccountCurrencyNative", "[\"cb\",{\"userCost\":\"120\"}]");
        assertEquals("120", text(room, R.id.room_money));
    }

    @Test
    public void chatRowsReplaceTheChat() throws Exception {
        exec("getCahtListNative", "[\"cb\",{\"data\":[{\"name\":\"old\",\"talk\":\"x\"}]}]");
        // The second list replaces the first rather than appending, so the chat holds 2 rows, not
        // 3.
        exec("getCahtListNative", "[\"cb\",{\"data\":[{\"name\":\"甲\",\"talk\":\"你好\"},{\"name\":\"乙\",\"talk\":\"嗨\"}]}]");
        ListView chat = room.findViewById(R.id.room_chat);
        assertEquals(2, chat.getAdapter().getCount());
        View row = chat.getAdapter().getView(0, null, chat);
        // Each row joins name and talk with a colon and a space.
        assertEquals("甲: 你好", text(row, R.id.item_chat_name));
    }

    @Test
    public void queueShowsCountAndThePlayingUser() throws Exception {
        // Two users make the count 2; the one whose user_game is y is shown in the player overlay.
        exec("updateAboutDataNative", "[\"cb\",{\"aboutList\":[{\"user_id\":\"u2\",\"user_nickname\":\"玩家\","
                + "\"user_img\":\"http://img.example/a.png\",\"is_about\":\"n\",\"user_game\":\"y\"},"
                + "{\"user_id\":\"u3\",\"is_about\":\"y\",\"user_game\":\"n\"}]}]");
        assertEquals("2人在线", text(room, R.id.view_room_count_tv__person_count));
        assertEquals(View.VISIBLE, room.findViewById(R.id.new_layoutView).getVisibility());
        assertEquals("玩家", text(room, R.id.new_user_live_tv_live_name));

        // With a single user who is not playing, the count drops to 1 and the overlay is hidden.
        exec("updateAboutDataNative", "[\"cb\",{\"aboutList\":[{\"user_id\":\"u3\",\"user_nickname\":\"等\",\"is_about\":\"y\",\"user_game\":\"n\"}]}]");
        assertEquals("1人在线", text(room, R.id.view_room_count_tv__person_count));
        assertEquals(View.GONE, room.findViewById(R.id.new_layoutView).getVisibility());
    }

    @Test
    public void dollGameStartDialogsAnswerThePage() throws Exception {
        // Status 1 shows BeginGameDialog; confirming loads beginGame(true) into the page and
        // closes the dialog.
        exec("startOperationDollNative", "[\"cb\",{\"status\":\"1\"}]");
        Dialog begin = ShadowDialog.getLatestDialog();
        assertTrue(begin instanceof BeginGameDialog);
        begin.findViewById(R.id.dialog_normal_confirm).performClick();
        assertEquals("javascript:beginGame(true)", shadowOf(page).getLastLoadedUrl());
        assertTrue(!begin.isShowing());

        // Status 5 shows MachineErrorDialog, and its yes button closes it.
        exec("startOperationDollNative", "[\"cb\",{\"status\":\"5\"}]");
        assertTrue(ShadowDialog.getLatestDialog() instanceof MachineErrorDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_continute_yes).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // Status 0 shows MoneyErrorDialog; its yes button opens an AddMoneyDialog tagged
        // add_money.
        exec("startOperationDollNative", "[\"cb\",{\"status\":\"0\"}]");
        assertTrue(ShadowDialog.getLatestDialog() instanceof MoneyErrorDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_continute_yes).performClick();
        // The fragment transaction is posted, so the looper must run before the fragment can be
        // found.
        idle();
        AddMoneyDialog recharge = (AddMoneyDialog) room.getSupportFragmentManager().findFragmentByTag("add_money");
        // One pay row for each of the two pay_list entries in PRODUCT.
        assertEquals(2, ((ListView) recharge.getView().findViewById(R.id.pay_list)).getAdapter().getCount());
    }

    @Test
    public void dollGameEndShowsWinAndCountsDownToNo() throws Exception {
        // Status 1 shows the win dialog with its title text.
        exec("checkStopDollNative", "[\"cb\",{\"status\":\"1\"}]");
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof AgainGameZhuawawaDialog);
        assertEquals("哈哈！抓到了！我真是太厉害了！", text(again.getWindow().getDecorView(), R.id.dialog_continute_title));
        // Six seconds without a click let the countdown answer the page with againGame(false).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("javascript:againGame(false)", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void coinPusherStartsAndShowsItsOperation() throws Exception {
        exec("startPusherNative", "[\"cb\",{\"status\":\"1\"}]");
        assertTrue(ShadowDialog.getLatestDialog() instanceof BeginGameDialog);
        exec("pusherOperationNative", "[\"cb\",{\"cionCount\":3,\"status\":1,\"cost\":20}]");
        // The pusher line is built from cionCount and cost: 3 and 20 give the shown text.
        assertEquals("投币3 消耗20", text(room, R.id.room_pusher));
        // Status 0 from the pusher opens MoneyErrorDialog.
        exec("pusherOperationNative", "[\"cb\",{\"cionCount\":0,\"status\":0,\"cost\":0}]");
        assertTrue(ShadowDialog.getLatestDialog() instanceof MoneyErrorDialog);
    }

    @Test
    public void favouriteToastsTheAnswer() throws Exception {
        // Status 1 and status 0 each produce their own toast text.
        exec("addCollect", "[\"cb\",{\"status\":\"1\"}]");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        exec("addCollect", "[\"cb\",{\"status\":\"0\"}]");
        assertEquals("收藏失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productTabsShowDetailsWinnersAndRanking() throws Exception {
        RadioButton first = room.findViewById(R.id.frt_RadioButton_1);
        assertEquals("商品详情", first.getText().toString());
        assertEquals("抓娃娃达人", text(room, R.id.frt_RadioButton_3));
        // The details tab's WebView receives product_detail unchanged.
        assertEquals("<p>小熊详情</p>", shadowOf((android.webkit.WebView) room.findViewById(R.id.frt_web_view)).getLastLoadDataWithBaseURL().data);

        ((RadioButton) room.findViewById(R.id.frt_RadioButton_3)).setChecked(true);
        idle();
        ListView ranking = (ListView) room.getSupportFragmentManager().findFragmentById(R.id.room_msg)
                .getChildFragmentManager().findFragmentByTag("" + R.id.frt_RadioButton_3).getView();
        // One ranking row for each of the four jsonGetDollMaster entries.
        assertEquals(4, ranking.getAdapter().getCount());
        TextView third = ranking.getAdapter().getView(2, null, ranking).findViewById(R.id.person_item_index);
        assertEquals("3", third.getText().toString());
        // The third place is drawn in color_text_3.
        assertEquals(room.getResources().getColor(R.color.color_text_3), third.getCurrentTextColor());
        View row = ranking.getAdapter().getView(0, null, ranking);
        ImageView picture = row.findViewById(R.id.person_item_img);
        picture.setImageDrawable(new ColorDrawable(Color.RED));
        // Row 0 is passed back as convertView for position 1 after its picture has been replaced;
        // the second master in PRODUCT has no user_img.
        ranking.getAdapter().getView(1, row, ranking);
        assertNull("a player without an image keeps the recycled row's picture", picture.getDrawable());

        // class_id -1 hides the second tab and gives the third tab a different label.
        TestActivity gold = openRoom(PRODUCT.replace("\"class_id\":\"3\"", "\"class_id\":\"-1\""), TestActivity.class);
        assertEquals(View.GONE, gold.findViewById(R.id.frt_RadioButton_2).getVisibility());
        assertEquals("推币达人", text(gold, R.id.frt_RadioButton_3));
    }

    @Test
    public void playerOverlayShowsNameIconOrNothing() {
        UserLiveFragmen live = (UserLiveFragmen) room.getSupportFragmentManager().findFragmentById(R.id.room_live);
        live.setNicknameAndIcon("玩家", "a.png");
        assertEquals("玩家", text(room, R.id.new_user_live_tv_live_name));
        // An empty name with an icon keeps the overlay visible and shows an empty name.
        live.setNicknameAndIcon("", "a.png");
        assertEquals(View.VISIBLE, room.findViewById(R.id.new_layoutView).getVisibility());
        assertEquals("", text(room, R.id.new_user_live_tv_live_name));
        // A null name with an empty icon hides the overlay.
        live.setNicknameAndIcon(null, "");
        assertEquals(View.GONE, room.findViewById(R.id.new_layoutView).getVisibility());
    }
}
