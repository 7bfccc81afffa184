/*
 * Adapts a list of ZuijinBean entries into rows from item_zuijin. Each row shows a nickname, the
 * gxsj text and a network avatar loaded through ImageLoader with the display options from
 * UfeiApplication.getYuanTu(). Rows are recycled through a ViewHolder kept as the view's tag.
 */
package com.talrovik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrovik.application.UfeiApplication;
import com.talrovik.bean.ZuijinBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import talrovik.tuibiji.hubeigrabdoll.R;

public class ListView1Adapter extends BaseAdapter {
    private List<ZuijinBean> listdata;
    private LayoutInflater inflater;
    private Context context;

    public ListView1Adapter(Context context, List<ZuijinBean> listdata) {
        this.context = context;
        this.listdata = listdata;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered; otherwise its holder is
        // read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_zuijin, parent, false);
            holder.user_nickname = (TextView) convertView.findViewById(R.id.user_nickname);
            holder.gxsj = (TextView) convertView.findViewById(R.id.gxsj);
            holder.user_img = (ImageView) convertView.findViewById(R.id.user_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.user_nickname.setText(listdata.get(position).getUser_nickname());
       holder.gxsj.setText(listdata.get(position).getGxsj());
        // 加载网络图片 start
        if (null != holder.user_img.getTag()) {
            // Example: a row reused from an entry with URL A for one with URL B finds A not equal
            // to B, starts loading B and retags the view with B.
            if (!holder.user_img.getTag().equals(listdata.get(position).getUser_img())) {
                ImageLoader.getInstance().displayImage(listdata.get(position).getUser_img(), holder.user_img, UfeiApplication.getInstance().getYuanTu());
                holder.user_img.setTag(listdata.get(position).getUser_img());
            }
        } else {
            // A fresh ImageView has no tag yet, so its avatar is always requested.
            ImageLoader.getInstance().displayImage(listdata.get(position).getUser_img(), holder.user_img, UfeiApplication.getInstance().getYuanTu());
            holder.user_img.setTag(listdata.get(position).getUser_img());
        }
        // 加载网络图片 stop
        return convertView;
    }

    class ViewHolder {
        TextView user_nickname;
        TextView gxsj;
        ImageView user_img;
    }
}
