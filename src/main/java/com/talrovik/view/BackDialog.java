/*
 * Confirms leaving the screen with a frameless Holo Light dialog fragment. OK finishes the host
 * Activity; close only dismisses the dialog.
 */
package com.talrovik.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import talrovik.tuibiji.hubeigrabdoll.R;

public class BackDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_back,container,false);
        view.findViewById(R.id.dialog_back_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOk();
            }
        });
        view.findViewById(R.id.dialog_back_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickClose();
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the standard dialog frame and background, so the dialog_back layout
        // supplies its whole look.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    /**
     * Ends the whole host Activity, not just the dialog, so it only works while the fragment is
     * attached.
     */
    public void onClickOk(){
        this.getActivity().finish();
    }
    public void onClickClose() {
        dismiss();
    }
}
