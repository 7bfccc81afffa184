/*
 * Builds the room screen from the json_data intent extra: the same text is parsed into a Game,
 * handed to the live and message fragments, and kept for the recharge dialog. Its public methods
 * update the balance, chat list and queue, or turn a status into a dialog. Answers the page needs
 * go back through answerPage, which loads a javascript: URL into the application's stored page.
 */
package com.cylavik.smartplayer;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.MsgFragment;
import com.bean.Game;
import com.bean.RoomUser;
import com.selbelia.UserLiveFragmen;
import com.talrovik.adapter.FindBuGridViewAdapter;
import com.talrovik.application.UfeiApplication;
import com.talrovik.bean.ChatBean;
import com.talrovik.view.AddMoneyDialog;
import com.talrovik.view.AgainGameZhuawawaDialog;
import com.talrovik.view.BackDialog;
import com.talrovik.view.BeginGameDialog;
import com.talrovik.view.MachineErrorDialog;
import com.talrovik.view.MoneyErrorDialog;
import com.talrovik.view.RoomCountView2;
import com.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.common.DHInterface.IWebview;

import talrovik.tuibiji.hubeigrabdoll.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game room of one machine. The plug-in forwards the page's balance, chat, queue and machine
 * events here; the player's answers go back to the page as javascript calls.
 */
public class TestActivity extends FragmentActivity {
    /**
     * Raw intent text, kept so showAddMoney can read pay_list from it later.
     */
    private String jsonData;
    /**
     * Parsed once in onCreate; showAddMoney takes the user id from it.
     */
    private Game game;
    private UserLiveFragmen userLiveFragmen;
    private RoomCountView2 roomCountView;
    private final List<ChatBean> chatList = new ArrayList<>();
    private FindBuGridViewAdapter chatAdapter;
    private TextView moneyView;
    private TextView pusherView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_test);
        // Publishes this screen on the application singleton so other code can reach its public
        // methods.
        UfeiApplication.getInstance().testActivity = this;
        jsonData = getIntent().getStringExtra("json_data");
        game = GsonUtils.fromJson(jsonData, Game.class);

        Bundle bundle = new Bundle();
        // Both fragments read the same bundle under the key data.
        bundle.putString("data", jsonData);
        userLiveFragmen = new UserLiveFragmen();
        userLiveFragmen.setArguments(bundle);
        MsgFragment msgFragment = new MsgFragment();
        msgFragment.setArguments(bundle);
        // commitNow attaches the fragments before onCreate goes on, so userLiveFragmen is already
        // added when getPailie later calls it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.room_live, userLiveFragmen)
                .add(R.id.room_msg, msgFragment)
                .commitNow();

        roomCountView = (RoomCountView2) findViewById(R.id.room_count);
        moneyView = (TextView) findViewById(R.id.room_money);
        pusherView = (TextView) findViewById(R.id.room_pusher);
        // The adapter holds chatList itself, so doAddChatData only has to change the list and
        // notify.
        chatAdapter = new FindBuGridViewAdapter(this, chatList);
        ((ListView) findViewById(R.id.room_chat)).setAdapter(chatAdapter);
        findViewById(R.id.room_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BackDialog goes through the platform fragment manager, unlike AddMoneyDialog,
                // which uses the support one.
                new BackDialog().show(getFragmentManager(), "back");
            }
        });
    }

    public void doShowMoney(String userCost) {
        moneyView.setText(userCost);
    }

    /**
     * json is {"data":[{"name":..,"talk":..}]}; its rows replace the chat shown.
     */
    public void doAddChatData(String json) {
        // Cleared first, so each call replaces the chat; if parsing fails part way, the rows read
        // so far stay shown.
        chatList.clear();
        try {
            JSONArray data = new JSONObject(json).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                ChatBean bean = new ChatBean();
                bean.setName(data.getJSONObject(i).optString("name"));
                bean.setTalk(data.getJSONObject(i).optString("talk"));
                chatList.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a parse error, so the list always redraws to match chatList.
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * The room queue: the count, and the first user on the live overlay while that user plays.
     */
    public void getPailie(String json) {
        RoomUser roomUser = GsonUtils.fromJson(json, RoomUser.class);
        roomCountView.setRoomUserList(roomUser);
        // Only the first queue entry decides the overlay; a first user who is not playing clears
        // the name and icon.
        RoomUser.AboutListBean first = roomUser.getRoomOneUser();
        if (first != null && first.isGame()) {
            userLiveFragmen.setNicknameAndIcon(first.getUser_nickname(), first.getUser_img());
        } else {
            // Nulls clear the overlay when the queue is empty or its first user is not playing.
            userLiveFragmen.setNicknameAndIcon(null, null);
        }
    }

    /**
     * Like startPusherNative, this only hands the status to showGameStatus.
     */
    public void checkDollBeginGame(String status) {
        showGameStatus(status);
    }

    public void startPusherNative(String status) {
        showGameStatus(status);
    }

    public void pusherOperationNative(int coinCount, int status, int cost) {
        // Status 1 updates the counter text, e.g. coinCount 5 and cost 10 give 投币5 消耗10; any other
        // status goes to showGameStatus, so 0 opens the low-balance dialog and the rest the
        // machine-error one.
        if (status == 1) {
            pusherView.setText("投币" + coinCount + " 消耗" + cost);
        } else {
            showGameStatus(String.valueOf(status));
        }
    }

    public void checkStopDollNative(String status) {
        final AgainGameZhuawawaDialog dialog = new AgainGameZhuawawaDialog(this);
        dialog.setIsWin(status);
        dialog.setYesOnclickListener(new AgainGameZhuawawaDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(boolean isyes) {
                dialog.dismiss();
                // Sends the player's choice as a boolean literal, e.g.
                // javascript:againGame(false).
                answerPage("javascript:againGame(" + isyes + ")");
            }
        });
        dialog.show();
    }

    public void addCollect(JSONObject json) {
        // Only a status of exactly 1 counts as success; a missing status reads as an empty string
        // and shows failure.
        Toast.makeText(this, "1".equals(json.optString("status")) ? "收藏成功" : "收藏失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * "1": the player's turn; "0": not enough coins; anything else: the machine is out of order.
     */
    private void showGameStatus(String status) {
        if ("1".equals(status)) {
            final BeginGameDialog dialog = new BeginGameDialog(this);
            dialog.setYesOnclickListener(new BeginGameDialog.onYesOnclickListener() {
                @Override
                public void onYesClick(boolean isyes) {
                    dialog.dismiss();
                    // A yes answer sends javascript:beginGame(true); a no sends false.
                    answerPage("javascript:beginGame(" + isyes + ")");
                }
            });
            dialog.show();
        } else if ("0".equals(status)) {
            final MoneyErrorDialog dialog = new MoneyErrorDialog(this);
            dialog.setYesOnclickListener(new MoneyErrorDialog.onYesOnclickListener() {
                @Override
                public void onYesClick(boolean isyes) {
                    dialog.dismiss();
                    // Only a yes opens the recharge dialog; neither answer is reported to the
                    // page.
                    if (isyes) {
                        showAddMoney();
                    }
                }
            });
            dialog.show();
        } else {
            final MachineErrorDialog dialog = new MachineErrorDialog(this);
            dialog.setYesOnclickListener(new MachineErrorDialog.onYesOnclickListener() {
                @Override
                public void onYesClick(boolean isyes) {
                    // The machine-error dialog only closes; the page is not told.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void showAddMoney() {
        Bundle bundle = new Bundle();
        try {
            // pay_list is passed on as raw text; if json_data is not valid JSON, the key is left
            // out of the bundle.
            bundle.putString("pay_list", new JSONObject(jsonData).optString("pay_list"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putString("user_id", game.getUser_id());
        final AddMoneyDialog dialog = new AddMoneyDialog();
        dialog.setArguments(bundle);
        dialog.setOnExitClickListener(new AddMoneyDialog.OnExitClickListener() {
            @Override
            public void OnExitClick() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "add_money");
    }

    /**
     * Calls a function of the page that opened this room, as MyWebView.reload() does.
     */
    private void answerPage(String js) {
        IWebview pWebview = UfeiApplication.pWebview;
        // With no stored page the javascript call is dropped without notice.
        if (pWebview != null) {
            pWebview.loadUrl(js);
        }
    }
}
