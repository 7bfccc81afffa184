/*
 * Adapts a list of ZhuawawadarenBean entries into ranked rows from item_zhuawawadaren, showing a
 * one-based index, nickname, network avatar and a count. Row views are recycled through a
 * ViewHolder. Each avatar ImageView is tagged with the URL last requested, so reused rows skip
 * reloading the same image.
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
import com.talrovik.bean.ZhuawawadarenBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import talrovik.tuibiji.hubeigrabdoll.R;

public class ListView2Adapter extends BaseAdapter {
    private List<ZhuawawadarenBean> listdata;
    private LayoutInflater inflater;
    private Context context;

    public ListView2Adapter(Context context, List<ZhuawawadarenBean> listdata) {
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
        // Inflation and view lookups happen only for a new row; reused rows get their holder back
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_zhuawawadaren, parent, false);
            holder.index = (TextView) convertView.findViewById(R.id.index);
            holder.user_nickname = (TextView) convertView.findViewById(R.id.user_nickname);
            holder.user_img = (ImageView) convertView.findViewById(R.id.user_img);
            holder.num = (TextView) convertView.findViewById(R.id.num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The rank shown is one-based, so the first row reads "1".
        holder.index.setText("" + (position + 1));
        holder.user_nickname.setText(listdata.get(position).getUser_nickname());
        // 加载网络图片 start
        if (null != holder.user_img.getTag()) {
            if (!holder.user_img.getTag().equals(listdata.get(position).getUser_img())) {
                ImageLoader.getInstance().displayImage(listdata.get(position).getUser_img(), holder.user_img, UfeiApplication.getInstance().getYuanTu());
                holder.user_img.setTag(listdata.get(position).getUser_img());
            }
        } else {
            // An untagged view has never been given a URL, so it always loads and records this
            // one.
            ImageLoader.getInstance().displayImage(listdata.get(position).getUser_img(), holder.user_img, UfeiApplication.getInstance().getYuanTu());
            holder.user_img.setTag(listdata.get(position).getUser_img());
        }
        // 加载网络图片 stop
        holder.num.setText(listdata.get(position).getNum() + "次");

        return convertView;
    }

    class ViewHolder {
        TextView user_nickname;
        TextView index;
        ImageView user_img;
        TextView num;
    }
}
