/*
 * Adapts a list of ChatBean chat entries for an AdapterView, drawing each entry as a single line
 * of coloured HTML text in a recycled row from item_chat.
 */
package com.talrovik.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrovik.bean.ChatBean;

import java.util.List;

import talrovik.tuibiji.hubeigrabdoll.R;

public class FindBuGridViewAdapter extends BaseAdapter {
	private List<ChatBean> listdata;
	private LayoutInflater inflater;
	private Context context;
	public FindBuGridViewAdapter(Context context, List<ChatBean> listdata) {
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
		// Returns the position itself rather than the ChatBean, so callers get an Integer back.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are inflated once and then reused; the holder stored as the view's tag saves
		// repeated findViewById lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_chat, parent, false);
			holder.mName = (TextView) convertView.findViewById(R.id.item_chat_name);
			holder.mTalk = (TextView) convertView.findViewById(R.id.item_chat_talk);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Name and message share one TextView: a name "Ann" with message "hi" renders as "Ann:" in
		// one colour, followed by "hi" in white.
		String str = "<font color= '#EA9977'>" + listdata.get(position).getName() + ":</font> <font color= '#ffffff'>" + listdata.get(position).getTalk() + "</font>";
		holder.mName.setText(Html.fromHtml(str));
		return convertView;
	}

	class ViewHolder {
		TextView mName;
		TextView mTalk;
	}
}
