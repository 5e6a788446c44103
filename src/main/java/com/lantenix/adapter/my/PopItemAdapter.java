/*
 * Shows a list of AbstractEntity rows, each with the entity's name and a check mark that is
 * visible only when isSelect() is true. The list is held by reference, so callers change it and
 * then notify the adapter, and getView reads each entity's selection again on every bind.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.model.my.AbstractEntity;

import java.util.ArrayList;

/**
 * Items to pick from, with a check mark on the picked ones.
 */
public class PopItemAdapter extends BaseAdapter {

	ArrayList<AbstractEntity> entities;
	LayoutInflater inflater;

	public PopItemAdapter(Context context, ArrayList<AbstractEntity> entities) {
		this.entities = entities;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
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
		AbstractEntity entity = entities.get(position);
		((TextView) convertView.findViewById(R.id.my_tag_name)).setText(entity.getName());
		// Set on every bind, because a recycled row may still show the mark of the entity it held
		// before; GONE also takes the mark out of the layout.
		convertView.findViewById(R.id.my_tag_sel).setVisibility(entity.isSelect() ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
