/*
 * Binds one SettingEntity per row and reuses the cell_my_score row layout, putting the title into
 * the remark view and the description into the time view. The number view of that layout is never
 * written here, and the list is held by reference.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.model.my.SettingEntity;

import java.util.ArrayList;

/**
 * Rows of the settings page: a title, and a description on the right for the rows that have one.
 */
public class SettingAdapter extends BaseAdapter {

	ArrayList<SettingEntity> items;
	LayoutInflater inflater;

	public SettingAdapter(Context context, ArrayList<SettingEntity> items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_my_score, parent, false);
		}
		SettingEntity item = items.get(position);
		((TextView) convertView.findViewById(R.id.my_score_remark)).setText(item.title);
		((TextView) convertView.findViewById(R.id.my_score_time)).setText(item.isHasDescribe ? item.describe : "");
		return convertView;
	}
}
