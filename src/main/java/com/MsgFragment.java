/*
 * Shows a three-tab panel for one game, which it parses from the JSON string passed in the "data"
 * argument. Each radio button id selects a child fragment. getFragment creates that fragment the
 * first time it is chosen, tags it with the id, and adds it to the msg_frt container. Later calls
 * show it again and hide the tab recorded in tabCurrent. The fragmentManager field must be set
 * before findView runs, because findView loads the first tab.
 */
package com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bean.Game;
import com.constans.GameType;
import com.selbelia.FrtPersonList;
import com.selbelia.FrtRecentGamePersonList;
import com.selbelia.TextFragment;
import com.utils.GsonUtils;

import talrovik.tuibiji.hubeigrabdoll.R;

public class MsgFragment extends Fragment {
    private Game game;
    private FrtRecentGamePersonList frtRecentGamePersonList;
    /**
     * Resource id of the tab from the last getFragment call. It is 0 before any tab is chosen,
     * which getFragment treats as nothing to hide.
     */
    private int tabCurrent;
    private FragmentManager fragmentManager;
    /**
     * Overwritten by every getFragment call with the fragment being shown.
     */
    private Fragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frt_msg, null);
        // Assigned before findView, because findView calls getFragment, which reads this field.
        fragmentManager = getChildFragmentManager();
        findView(view);
        return view;
    }

    private void findView(View view) {
        // The arguments must hold the Game JSON under "data". Without arguments, getArguments()
        // returns null and this line throws.
        game = GsonUtils.fromJson(getArguments().getString("data"), Game.class);
        RadioButton rb1 = (RadioButton) view.findViewById(R.id.frt_RadioButton_1),
                rb2 = (RadioButton) view.findViewById(R.id.frt_RadioButton_2),
                rb3 = (RadioButton) view.findViewById(R.id.frt_RadioButton_3);
        game.setGameType();
        GameType gameType = game.getGameType();
        game.setGameType();
        // Gold games drop the second tab. Other games keep it and relabel the first tab.
        if (gameType == GameType.GOLD) {//金币
            rb2.setVisibility(View.GONE);
        } else {
            rb1.setText("商品详情");
        }
        rb3.setText(game.getGameName() + "达人");
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.frt_RadioGroup);
        // The listener is attached only after this, so checking the first button does not trigger
        // it. The explicit getFragment call below loads the first tab instead.
        rb1.setChecked(true);
        getFragment(R.id.frt_RadioButton_1);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the checked radio button, the same value getFragment compares and
                // uses as a tag.
                getFragment(i);
            }
        });
    }

    /**
     * Adds the fragment into container id on its first use and only shows it afterwards. It uses
     * plain commit rather than the state-loss-tolerant variant.
     */
    public void addFragment(Fragment fragment, int id) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(id, fragment).commit();
        } else {
            transaction.show(fragment).commit();
        }
    }

    /**
     * A null or already hidden fragment leaves the begun transaction uncommitted, so nothing
     * changes.
     */
    public void hideFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (fragment != null) {
            if (fragment.isVisible()) {
                transaction.hide(fragment).commit();
            }
        }
    }

    /**
     * 提交事务
     */
    public void getFragment(int index) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", game);
        // The tag is the id as a decimal string. A tab's fragment is therefore found again instead
        // of being recreated.
        fragment = fragmentManager.findFragmentByTag("" + index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each new fragment receives the Game as a Serializable under "data".
        if (fragment == null) {
            if (index == R.id.frt_RadioButton_1) {//商品详情
                fragment = new TextFragment();
                fragment.setArguments(bundle);
            } else if (index == R.id.frt_RadioButton_2) {//最近达人
                frtRecentGamePersonList = new FrtRecentGamePersonList();
                fragment = frtRecentGamePersonList;
                fragment.setArguments(bundle);
            } else if (index == R.id.frt_RadioButton_3) {//在线达人
                fragment = new FrtPersonList();
                fragment.setArguments(bundle);
            }
            transaction.add(R.id.msg_frt, fragment, "" + index);
        } else {
            transaction.show(fragment);
        }
        // Example: moving from tab 1 to tab 3 adds or shows tab 3 and hides tab 1 in the same
        // transaction. Choosing the current tab again skips the hide, so it stays visible.
        Fragment lastFragment = fragmentManager.findFragmentByTag("" + tabCurrent);
        if (tabCurrent != 0 && lastFragment != null && tabCurrent != index) {
            transaction.hide(lastFragment);
        }
        // Lets the switch proceed even after the host's state has been saved. The change may then
        // be lost on restore.
        transaction.commitAllowingStateLoss();
        // Updated after the commit so that the next call knows which fragment to hide.
        tabCurrent = index;
    }
}
