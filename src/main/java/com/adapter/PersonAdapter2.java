/*
 * Binds a growing GamePerson list to ranked rows, just as PersonAdapter does, using the same row
 * layout, rank colours and view holder. The difference is in the avatar: every row's user image
 * goes through ImageUtil.setTrueImg and ImageLoader, with no emptiness check and no clearing of
 * the recycled image.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.GamePerson;
import com.talrovik.application.UfeiApplication;
import com.talrovik.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import talrovik.tuibiji.hubeigrabdoll.R;

public class PersonAdapter2 extends BaseAdapter {
    private Context context;
    /**
     * Grows only through addPerson, which appends and never clears.
     */
    private List<GamePerson> list = new ArrayList<>();

    public PersonAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Appends the given entries and tells the attached list view to redraw. A null argument throws
     * from addAll.
     */
    public void addPerson(List<GamePerson> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GamePerson person = list.get(position);
        ViewHolder holder = null;
        // Inflates the row once and caches its child views in the tag. Recycled rows take the
        // holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_poerson, null);
            holder = new ViewHolder();
            holder.index = (TextView) convertView.findViewById(R.id.person_item_index);
            holder.name = (TextView) convertView.findViewById(R.id.person_item_name);
            holder.count = (TextView) convertView.findViewById(R.id.person_item_count);
            holder.img = (ImageView) convertView.findViewById(R.id.person_item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Resolves the path for every row, whatever the stored user image value is.
        String path = ImageUtil.setTrueImg(context, person.getUser_img());

        ImageLoader.getInstance().displayImage(path, holder.img, UfeiApplication.getInstance().getOptions());
        // Positions 0 to 2 get their own colours, and all later rows share color_text_0. Every
        // branch sets a colour, so recycled rows are always repainted.
        if (position == 0) {
            holder.index.setTextColor(context.getResources().getColor(R.color.color_text_1));
        } else if (position == 1) {
            holder.index.setTextColor(context.getResources().getColor(R.color.color_text_2));
        } else if (position == 2) {
            holder.index.setTextColor(context.getResources().getColor(R.color.color_text_3));
        } else {
            holder.index.setTextColor(context.getResources().getColor(R.color.color_text_0));
        }
        // Displays position plus one, so the first row reads "1".
        holder.index.setText((position + 1) + "");
        holder.name.setText(person.getUser_nickname());
        holder.count.setText(person.getNum());
        return convertView;
    }

    /**
     * Holds the avatar, rank, nickname and count views for one recycled row.
     */
    private static class ViewHolder {
        private ImageView img;
        private TextView index;
        private TextView name;
        private TextView count;
    }
}
