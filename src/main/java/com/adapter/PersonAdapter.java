/*
 * Adapts a growing list of GamePerson entries into ranked rows that show rank, nickname, count and
 * avatar. addPerson appends entries and refreshes the list, getCount reports the list size, and
 * getView binds the row at each position. Rows are recycled through a view holder. Rank numbers
 * start at 1, and the first three ranks get their own text colours.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class PersonAdapter extends BaseAdapter {
    private Context context;
    /**
     * Only addPerson changes this list. It is never cleared, so repeated calls keep appending,
     * including duplicates.
     */
    private List<GamePerson> list = new ArrayList<>();

    public PersonAdapter(Context context) {
        this.context = context;
    }

    /**
     * Passing null throws from addAll, and the list is left unchanged.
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
        // Child views are looked up once per inflated row and cached in the tag. Recycled rows
        // read the cache back instead of searching again.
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
        // An image is requested only when the user image is non-empty. Otherwise a recycled row's
        // pending load is cancelled and its picture cleared, so it does not show the previous player.
        if (!TextUtils.isEmpty(person.getUser_img())) {
            // The stored image value is turned into a loadable path before ImageLoader shows it
            // with the application's shared display options.
            String path = ImageUtil.setTrueImg(context, person.getUser_img());
            ImageLoader.getInstance().displayImage(path, holder.img, UfeiApplication.getInstance().getOptions());

        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.img);
            holder.img.setImageDrawable(null);
        }
        // Every branch sets a colour, so a recycled row that once held a top-three rank does not
        // keep that colour.
        if (position == 0) {
            holder.index.setTextColor(context.getResources().getColor(R.color.color_text_1));
        } else if (position == 1) {
            holder.index.setTextColor(context.getResources().getColor(R.color.color_text_2));
        } else if (position == 2) {
            holder.index.setTextColor(context.getResources().getColor(R.color.color_text_3));
        } else {
            holder.index.setTextColor(context.getResources().getColor(R.color.color_text_0));
        }
        // Rank is position plus one. Position 0 shows "1", and position 3 shows "4" in the default
        // colour.
        holder.index.setText((position + 1) + "");
        holder.name.setText(person.getUser_nickname());
        holder.count.setText(person.getNum());
        return convertView;
    }

    /**
     * Caches a row's four child views so getView skips repeated findViewById calls.
     */
    private static class ViewHolder {
        private ImageView img;
        private TextView index;
        private TextView name;
        private TextView count;
    }
}
