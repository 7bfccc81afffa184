/*
 * Inflates the shared person list layout and returns it with nothing bound: initView and setView
 * are empty, so the ListView gets no adapter and lv stays null.
 */
package com.selbelia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import talrovik.tuibiji.hubeigrabdoll.R;

public class FrtRecentList  extends Fragment{
    private ListView lv;
    public FrtRecentList() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frt_poersin_list, null);
        initView(v);
        setView();
        return v;
    }

    private void initView(View v) {
    }

    private void setView() {
    }

}
