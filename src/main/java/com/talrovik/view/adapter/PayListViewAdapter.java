/*
 * Binds a shared list of PayItem to item_pay rows showing coins, bonus and price, with a radio
 * button that mirrors each item's check flag. Clicking a row sets check on that item alone,
 * redraws, then reports the item to the listener, if one is set.
 */
package com.talrovik.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bean.PayItem;

import java.util.List;

import talrovik.tuibiji.hubeigrabdoll.R;

/**
 * Recharge options: coins, bonus and price, with the selected one checked. A click checks that row
 * alone and reports its item.
 */
public class PayListViewAdapter extends BaseAdapter {
    /**
     * Held by reference; clicks change the items' check flags in place, so the caller's list sees
     * the selection.
     */
    private final List<PayItem> list;
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemClick(PayItem item);
    }

    public PayListViewAdapter(List<PayItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; every field and the click listener are bound again below, so a
        // reused view never keeps its old item.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_pay, null);
        }
        final PayItem item = list.get(position);
        ((TextView) convertView.findViewById(R.id.item_pay_coins)).setText(item.getRecharge_num() + "币");
        ((TextView) convertView.findViewById(R.id.item_pay_give)).setText("送" + item.getGive_num());
        ((TextView) convertView.findViewById(R.id.item_pay_money)).setText("¥" + item.getMoney());
        ((RadioButton) convertView.findViewById(R.id.item_pay_check)).setChecked(item.isCheck());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (PayItem other : list) {
                    // Identity comparison, so exactly the clicked item ends true: clicking the
                    // second of three leaves false, true, false.
                    other.setCheck(other == item);
                }
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(item);
                }
            }
        });
        return convertView;
    }
}
