/*
 * Asks the player whether to play another round and passes the answer to onYesOnclickListener as
 * true or false. A Handler countdown starts when the dialog is first shown. The yes button, the no
 * button, cancelling and the countdown reaching zero each stop the timer and call the listener.
 * setIsWin switches the title, cancel label and picture to a win version. The dialog never
 * dismisses itself, so the listener must close it.
 */
package com.talrovik.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import talrovik.tuibiji.hubeigrabdoll.R;

/**
 * 提示是否继续的Dialog
 */
public class AgainGameZhuawawaDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;
    private TextView mTxtTime;

    /**
     * Only "0" and "1" change the flag, and any other value leaves it as it was, false by default.
     * onCreate reads it once, so call this before the first show.
     */
    public void setIsWin(String result) {
        if (result.equals("0")) {
            iswin = false;
        } else if (result.equals("1")) {
            iswin = true;
        }
    }

    private boolean iswin;

    public interface onYesOnclickListener {
        public void onYesClick(boolean isyes);
    }

    Context context;

    public AgainGameZhuawawaDialog(Context context) {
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
        setContentView(R.layout.dialog_continute);
        initEvent();
        if (iswin) {
            ((TextView) findViewById(R.id.dialog_continute_title)).setText("哈哈！抓到了！我真是太厉害了！");
            ((TextView) findViewById(R.id.cancel)).setText("无力再战");
            ImageView imageview = (ImageView) findViewById(R.id.imggg);
            imageview.setBackgroundResource(R.drawable.shen_alert_man2);
        }
    }

    /**
     * Set this before showing the dialog, since every answer path calls the listener without a
     * check.
     */
    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    /**
     * Counts down from 6 in one-second steps: the label reads 5, 4, 3, 2, 1, then at 0, six
     * seconds in, the listener receives false.
     */
    private int time_number = 6;
    /**
     * Bound to the looper of the thread that builds the dialog, so construct it on the UI thread.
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
            mTxtTime.setText("再来一局（" + time_number + "）");
        }
    };

    private void initEvent() {
        findViewById(R.id.dialog_continute_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(runnable);
                yesOnclickListener.onYesClick(true);
            }
        });
        mTxtTime = (TextView) findViewById(R.id.dialog_continute_again);
        findViewById(R.id.dialog_continute_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(runnable);
                yesOnclickListener.onYesClick(false);
            }
        });
        handler.postDelayed(runnable, 1000);
    }
}
