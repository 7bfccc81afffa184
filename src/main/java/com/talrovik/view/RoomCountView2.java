/*
 * A LinearLayout that shows the room's online head count in a child TextView. The text view is
 * found in onFinishInflate, so the view must be inflated from XML holding that id before
 * setRoomUserList is called.
 */
package com.talrovik.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.RoomUser;
import com.talrovik.view.adapter.LiveTitleRightUserIconAdapter;

import talrovik.tuibiji.hubeigrabdoll.R;

/**
 * 在线人数
 */
public class RoomCountView2 extends LinearLayout {
    private TextView personCount;
    private RecyclerView imgRecyclerView;

    private LiveTitleRightUserIconAdapter liveTitleRightUserIconAdapter;


    public RoomCountView2(Context context) {
        this(context, null);
    }

    public RoomCountView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomCountView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        personCount = (TextView) findViewById(R.id.view_room_count_tv__person_count);
    }

    /**
     * The shown text comes entirely from RoomUser.getRoomCount, which receives this view's
     * context.
     */
    public void setRoomUserList(RoomUser mode) {
        personCount.setText(mode.getRoomCount(getContext()));
    }


}
