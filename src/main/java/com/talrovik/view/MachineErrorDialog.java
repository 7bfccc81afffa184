/*
 * Shows the dialog_error notice, whose single button reports true to onYesOnclickListener. The
 * click does not dismiss the dialog, so the listener must close it, and it must be set before
 * show.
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
public class MachineErrorDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;

    public interface onYesOnclickListener {
        public void onYesClick(boolean isyes);
    }

    Context context;

    public MachineErrorDialog(Context context) {
        super(context, R.style.DialogStyleBottom);
        // An outside touch closes the dialog without any callback, so callers get no answer in
        // that case.
        setCanceledOnTouchOutside(true);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_error);
        initEvent();
    }

    public void setYesOnclickListener(
            onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    private void initEvent() {
        findViewById(R.id.dialog_continute_yes).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        yesOnclickListener.onYesClick(true);
                    }
                });
        
    }
}
