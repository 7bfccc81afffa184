/*
 * Shows the people of one Game in a list. onCreateView inflates the shared person list layout, and
 * initView binds a PersonAdapter and fills it from the Game passed in the arguments under "data".
 * The fragment must be created with an arguments Bundle, because initView reads it without a null
 * check.
 */
package com.selbelia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.adapter.PersonAdapter;
import com.bean.Game;
import com.bean.GamePerson;

import java.util.List;

import talrovik.tuibiji.hubeigrabdoll.R;

public class FrtPersonList extends Fragment {
    private ListView lv;

    public FrtPersonList() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params on the XML root are not applied; the fragment host
        // attaches the returned view itself.
        View v = inflater.inflate(R.layout.frt_poersin_list, null);
        initView(v);
        setView();
        return v;
    }

    private void initView(View v) {
        lv= (ListView) v.findViewById(R.id.frt_person_lv);
        PersonAdapter adapter = new PersonAdapter(getActivity());
        lv.setAdapter(adapter);
        Bundle bundle = getArguments();
        Game game  = (Game) bundle.getSerializable("data");

        // If the Game is missing, or its getJsonGetDollMaster list is null or empty, the adapter
        // keeps zero rows.
        if (game!=null){
            List<GamePerson> gamePeople = game.getJsonGetDollMaster();
            if (gamePeople !=null && gamePeople.size()>0){
                adapter.addPerson(gamePeople);
            }
        }
    }

    private void setView() {
    }

}
