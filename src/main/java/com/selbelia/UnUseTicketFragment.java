/*
 * Lists the user's unused tickets and lets each one be redeemed. Once the view exists, initView
 * builds the adapter over list, the user id is taken from the SwipeTicketActivity host, and
 * getTicketList posts a request whose reply refills the rows. Tapping a row's use button calls
 * useTicket, which posts the ticket's ids and reacts to the returned status code; on success it
 * closes the host activity.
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
import com.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import talrovik.tuibiji.hubeigrabdoll.R;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UnUseTicketFragment extends Fragment {

    private RecyclerView recyclerView;
    private BaseQuickAdapter<TicketListDetail.DataBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Backs the adapter and is read by position in the click handler, so it must hold the same
     * rows, in the same order, as the adapter shows.
     */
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
        // initView must run before getTicketList, because the reply callback writes into list and
        // baseQuickAdapter, which initView creates.
        initView(view);
        // The id has to be set before the request is built, because it goes into the body as
        // user_id.
        id = ((SwipeTicketActivity) getActivity()).getId();
        getTicketList();
    }

    private void getTicketList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",id);
            // Status 0 asks for unused tickets; the used-ticket screen sends 2. If id is null, put
            // removes the key, so the body becomes {"status":0}.
            jsonObject.put("status",0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = jsonObject.toString();
        // The JSON travels as the single form field mapStr of a POST to the address in the
        // ticket_list string resource. Inside both callbacks, id is the request id parameter, not
        // the user id field.
        OkHttpUtils.post().url(getString(R.string.ticket_list)).addParams("mapStr", data).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                TicketListDetail ticketListDetail = new Gson().fromJson(response, TicketListDetail.class);
                if (ticketListDetail!=null){
                    List<TicketListDetail.DataBean> data = ticketListDetail.getData();
                    // A null reply or an empty data list keeps the rows already shown. A failed
                    // request, through the empty onError, also leaves them unchanged.
                    if (data!=null&&data.size()>0){
                        list.clear();
                       // list is refilled with the same items the adapter receives, so positions
                       // in the click handler match the rows on screen.
                       list.addAll(data);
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
                 helper.setText(R.id.tv_time,item.getLrsj());
                 // Registering tv_use makes taps on that button reach the child click listener
                 // below, along with the row's position.
                 helper.addOnClickListener(R.id.tv_use);
            }
        };
         baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
             @Override
             public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 int rollId = list.get(position).getRoll_id();
                 int ticketId = list.get(position).getId();
                 useTicket(rollId,ticketId);
             }
         });
        recyclerView.setAdapter(baseQuickAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

    }
    private void useTicket(int rollId, int ticketId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",id);
            jsonObject.put("roll_id",rollId);
            // Both ticket values come from the tapped row: roll_id from getRoll_id and id from
            // getId.
            jsonObject.put("id",ticketId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = jsonObject.toString();
        OkHttpUtils.post().url(getString(R.string.use_ticket)).addParams("mapStr", data).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The answer can come after the user has left the screen: the fragment then has no
                // activity or context left to toast on or to close.
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Codes "0", "2" and "3" each show only their own toast; "1" also finishes the
                    // host activity; any other value does nothing. A missing status key throws a
                    // JSONException, which is caught below.
                    if (status.equals("0")){
                        ToastUtils.getInstance(getContext()).showShortToast("卷不存在");
                    }else if (status.equals("1")){
                        ToastUtils.getInstance(getContext()).showShortToast("使用成功");
                        getActivity().finish();
                    }else if (status.equals("2")){
                        ToastUtils.getInstance(getContext()).showShortToast("卷已使用");
                    }else if (status.equals("3")){
                        ToastUtils.getInstance(getContext()).showShortToast("刷机中");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
