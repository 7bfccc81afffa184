/*
 * Shows the dialog_last_time prompt, whose two buttons pass false or true to onYesOnclickListener.
 * Neither click dismisses the dialog, so the listener must close it, and an outside touch cancels
 * it with no callback. Set the listener before show, as both buttons call it without a check.
 */
package com.talrovik.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import talrovik.tuibiji.hubeigrabdoll.R;

/**
 * 提示是否继续的Dialog
 */
public class ShowLastTimeDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;

    public interface onYesOnclickListener {
        public void onYesClick(boolean isyes);
    }

    Context context;

    public ShowLastTimeDialog(Context context) {
        super(context, R.style.DialogStyleBottom);
        setCanceledOnTouchOutside(true);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_last_time);
        initEvent();
    }

    /**
     * Replaces any earlier listener; only the last one set is called.
     */
    public void setYesOnclickListener(
            onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    private void initEvent() {
        // The no id gives false and the yes id gives true, the same ids other prompts in this
        // package use.
        findViewById(R.id.dialog_continute_no).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        yesOnclickListener.onYesClick(false);
                    }
                });
        findViewById(R.id.dialog_continute_yes).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        yesOnclickListener.onYesClick(true);
                    }
                });
    }
}
