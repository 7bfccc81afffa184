/*
 * Asks whether to start the game, with a six-second countdown that defaults to no. The confirm
 * button, the cancel button, cancelling and the countdown reaching zero each stop the Handler
 * timer and pass true or false to onYesOnclickListener. The dialog does not dismiss itself.
 */
package com.talrovik.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import talrovik.tuibiji.hubeigrabdoll.R;

/**
 * 提示是否继续的Dialog
 */
public class BeginGameDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;
    private TextView mTxtTime;

    public interface onYesOnclickListener {

        public void onYesClick(boolean isyes);
    }

    Context context;

    public BeginGameDialog(Context context) {
        super(context, R.style.DialogStyleBottom);
        setCanceledOnTouchOutside(true);
        // Cancelling (outside touch or back) stops the countdown and answers "no" at once, so no
        // late answer comes from a closed dialog.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                handler.removeCallbacks(runnable);
                yesOnclickListener.onYesClick(false);
            }
        });
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shen_dialog_begin_game);
        initEvent();
    }

    /**
     * Must be set before show, because the buttons, cancel and the timer all call the listener
     * without a check.
     */
    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    /**
     * The first tick comes one second after onCreate. The timess label then reads 5s down to 0s,
     * and at 0 the listener receives false and no further tick is posted.
     */
    private int time_number = 6;
    /**
     * Uses the looper of the constructing thread, so build the dialog on the UI thread.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // handler自带方法实现定时器
            time_number--;
            if (time_number != 0) {
                handler.postDelayed(this, 1000);
            } else {
                handler.removeCallbacks(runnable);
                yesOnclickListener.onYesClick(false);
            }
            mTxtTime.setText(time_number + "s");
        }
    };

    private void initEvent() {
        findViewById(R.id.dialog_normal_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(runnable);
                yesOnclickListener.onYesClick(true);
            }
        });
        findViewById(R.id.dialog_normal_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(runnable);
                yesOnclickListener.onYesClick(false);
            }
        });
        // Looked up before the first tick is posted, since run() writes to it.
        mTxtTime = (TextView) findViewById(R.id.timess);
        handler.postDelayed(runnable, 1000);
    }
}
