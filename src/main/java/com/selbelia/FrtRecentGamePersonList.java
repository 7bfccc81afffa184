/*
 * Lists the people in a Game's winning-product data. The Game arrives as a Serializable under
 * "data" in the arguments, and its getJsonGetWinningProduct list feeds a PersonAdapter on the
 * shared person list layout. The arguments must be set before the view is created.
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

public class FrtRecentGamePersonList extends Fragment {
    private ListView lv;

    public FrtRecentGamePersonList() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frt_poersin_list, null);
        initView(v);
        setView();
        return v;
    }

    private void initView(View v) {
        // The arguments are read before any view is looked up. A missing Bundle throws here, while
        // a Bundle without "data" gives a null Game, and the list stays empty.
        Bundle bundle = getArguments();
        Game game  = (Game) bundle.getSerializable("data");
        lv= (ListView) v.findViewById(R.id.frt_person_lv);
        PersonAdapter adapter = new PersonAdapter(getActivity());
        lv.setAdapter(adapter);
        if (game!=null){
            List<GamePerson> gamePeople = game.getJsonGetWinningProduct();
            if (gamePeople !=null && gamePeople.size()>0){
                adapter.addPerson(gamePeople);
            }
        }
    }

    private void setView() {
    }

}
