/*
 * Binds one TagEntity per grid cell and shows its tag_name, with a check mark that is visible only
 * when getIsSelected() is true. The mark's tag is rewritten on every bind, so other code can find
 * a cell's mark with findViewWithTag on "sel_item" + position and show or hide it without a full
 * rebind.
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
 * Grid of tags with a check mark on the selected ones. The mark is tagged "sel_item" + position,
 * so a tap can toggle it in place.
 */
public class TagAdapter extends BaseAdapter {

	ArrayList<TagEntity> tags;
	LayoutInflater inflater;

	public TagAdapter(Context context, ArrayList<TagEntity> tags) {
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
		TagEntity tag = tags.get(position);
		((TextView) convertView.findViewById(R.id.my_tag_name)).setText(tag.getTag_name());
		View sel = convertView.findViewById(R.id.my_tag_sel);
		// Reset each time because a recycled cell still carries the tag of the position it showed
		// before.
		sel.setTag("sel_item" + position);
		sel.setVisibility(tag.getIsSelected() ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
