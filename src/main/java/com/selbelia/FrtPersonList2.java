/*
 * Uses the same person list layout as the other list fragments, but feeds the PersonAdapter a
 * freshly built empty list. No arguments are read, so the list always starts with no rows.
 */
package com.selbelia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.adapter.PersonAdapter;
import com.bean.GamePerson;

import java.util.ArrayList;

import talrovik.tuibiji.hubeigrabdoll.R;

public class FrtPersonList2  extends Fragment{
    private ListView lv;

    public FrtPersonList2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frt_poersin_list, null);
        initView(v);
        setView();
        return v;
    }

    private void initView(View v) {

        lv= (ListView) v.findViewById(R.id.frt_person_lv);
        PersonAdapter adapter = new PersonAdapter(getActivity());
        // This list is created here and never filled, so addPerson always receives zero items.
        ArrayList<GamePerson> gamePeople = new ArrayList<>();
        lv.setAdapter(adapter);
        adapter.addPerson(gamePeople);
    }

    private void setView() {
    }

}
