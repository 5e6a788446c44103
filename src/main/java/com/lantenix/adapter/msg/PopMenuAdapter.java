/*
 * Writes each MenuItem's title into the txt_name view of the given layout and colours the row at
 * index selected differently from the others.
 */
package com.lantenix.adapter.msg;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.model.MenuItem;

import java.util.List;

/**
 * 弹出菜单：每项一行（layoutId 的 txt_name 显示标题），selected 项高亮
 */
public class PopMenuAdapter extends BaseAdapter {
	Context context;
	List<MenuItem> items;
	/**
	 * Any layout passed in must contain R.id.txt_name, or findViewById returns null and setText
	 * throws.
	 */
	int layoutId;
	/**
	 * Index of the highlighted row, fixed at construction. A value outside the list highlights
	 * nothing.
	 */
	int selected;

	public PopMenuAdapter(Context context, List<MenuItem> items, int layoutId, int selected) {
		this.context = context;
		this.items = items;
		this.layoutId = layoutId;
		this.selected = selected;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
		TextView title = (TextView) convertView.findViewById(R.id.txt_name);
		title.setText(items.get(position).getTitle());
		// The colour is set on every bind, not only for the highlight, because a recycled view
		// could still carry the highlight colour from another row.
		title.setTextColor(position == selected ? Color.parseColor("#F26B6B") : Color.WHITE);
		return convertView;
	}
}
