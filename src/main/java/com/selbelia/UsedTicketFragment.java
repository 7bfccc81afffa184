/*
 * Lists the user's used tickets, read only. The flow matches the unused-ticket screen: initView
 * sets up a RecyclerView adapter over list, the user id comes from the SwipeTicketActivity host,
 * and getTicketList posts a request with status 2 and shows the rows of the reply. Each row shows
 * the name and the getGxsj time, with the use button hidden.
 */
package com.selbelia;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bean.TicketListDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavik.smartplayer.SwipeTicketActivity;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import talrovik.tuibiji.hubeigrabdoll.R;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UsedTicketFragment extends Fragment {

    private RecyclerView recyclerView;
    private BaseQuickAdapter<TicketListDetail.DataBean, BaseViewHolder> baseQuickAdapter;
    private List<TicketListDetail.DataBean> list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unuse_ticket, container,false);
    }

    private String id;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the request goes out, because the reply callback hands its
        // data to baseQuickAdapter.
        initView(view);
        id = ((SwipeTicketActivity) getActivity()).getId();
        getTicketList();
    }

    private void getTicketList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",id);
            // Status 2 selects used tickets; the unused screen sends 0 to the same ticket_list
            // address.
            jsonObject.put("status",2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = jsonObject.toString();
        // Inside the callbacks, id is the request id parameter, not the user id field.
        OkHttpUtils.post().url(getString(R.string.ticket_list)).addParams("mapStr", data).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                TicketListDetail ticketListDetail = new Gson().fromJson(response, TicketListDetail.class);
                if (ticketListDetail!=null){
                    List<TicketListDetail.DataBean> data = ticketListDetail.getData();
                    if (data!=null&&data.size()>0){
                        list.clear();
                        // setNewData gives the adapter the reply's list as its data. A null reply,
                        // an empty list or a failed request keeps the rows already shown.
                        baseQuickAdapter.setNewData(data);
                    }

                }
            }
        });
    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        list = new ArrayList<>();
        baseQuickAdapter = new BaseQuickAdapter<TicketListDetail.DataBean, BaseViewHolder>(R.layout.item_ticket,list) {
            @Override
            protected void convert(BaseViewHolder helper, TicketListDetail.DataBean item) {
                 helper.setText(R.id.tv_name,item.getRoll_name());
                 helper.setText(R.id.tv_time,item.getGxsj());
                 // The row layout is shared with the unused screen, so the use button is hidden
                 // here and no child click is registered.
                 helper.getView(R.id.tv_use).setVisibility(View.GONE);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

    }

}
