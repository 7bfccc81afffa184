/*
 * Shows a ticket list screen with two tabs, backed by two fragments in a ViewPager driven by a
 * SlidingTabLayout. onCreate reads the "id" and "type" extras, then initView wires the back button
 * and a details area and builds the tabs. getId returns the id extra, and type is passed to
 * TicketTipActivity when the details area is tapped.
 */
package com.cylavik.smartplayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.selbelia.UnUseTicketFragment;
import com.selbelia.UsedTicketFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import talrovik.tuibiji.hubeigrabdoll.R;

public class SwipeTicketActivity extends FragmentActivity {
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> mFragments;
    private String id;
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_swipe_ticket);

        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        // Either extra is null when the starting intent did not supply it.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        initView();


    }

    /**
     * Titles pair with mFragments by index: "未使用" (unused) with UnUseTicketFragment at 0 and "已使用"
     * (used) with UsedTicketFragment at 1.
     */
    private String[] mTitlesArrays = {"未使用","已使用"};

    /**
     * Returns the "id" extra read in onCreate, or null if none was passed.
     */
    public String getId() {
        return id;
    }

    private void initView() {
        ImageButton test_btn_back = (ImageButton) findViewById(R.id.test_btn_back);
        test_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RelativeLayout ticket_detail = (RelativeLayout)findViewById(R.id.ticket_detail);
        ticket_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SwipeTicketActivity.this, TicketTipActivity.class);
                // The type is passed on as received, null included, so the tip screen shows the
                // matching explanation.
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
        slidingTabLayout = (SlidingTabLayout)findViewById(R.id.slidingTabLayout);
        viewPager = (ViewPager)findViewById(R.id.viewPager);

        // Fresh fragments are built each time initView runs; their order must match mTitlesArrays.
        mFragments = new ArrayList<>();
        mFragments.add(new UnUseTicketFragment());
        mFragments.add(new UsedTicketFragment());

        // Builds the pager's adapter from the fragments and titles using this activity's fragment
        // manager and links the tab strip to the pager.
        slidingTabLayout.setViewPager(viewPager,mTitlesArrays,SwipeTicketActivity.this,mFragments);
    }


}
