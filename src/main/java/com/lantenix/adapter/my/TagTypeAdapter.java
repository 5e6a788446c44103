/*
 * Binds one TagEntity per cell of the cell_my_tag layout and shows only its tag_name. That layout
 * also holds the check mark that TagAdapter uses, and here the mark is always hidden, so no
 * selection is shown whatever state the entity is in.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.model.TagEntity;

import java.util.ArrayList;

/**
 * Grid of tag types, one name per cell.
 */
public class TagTypeAdapter extends BaseAdapter {

	ArrayList<TagEntity> tags;
	LayoutInflater inflater;

	public TagTypeAdapter(Context context, ArrayList<TagEntity> tags) {
		this.tags = tags;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_my_tag, parent, false);
		}
		((TextView) convertView.findViewById(R.id.my_tag_name)).setText(tags.get(position).getTag_name());
		// Hidden on every bind, not only after inflating, so nothing depends on how the layout
		// declares the mark.
		convertView.findViewById(R.id.my_tag_sel).setVisibility(View.GONE);
		return convertView;
	}
}
