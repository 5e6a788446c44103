/*
 * Lists health reminders with name and message. Both buttons of a row call
 * HealthManagerActivity.onMenuItemSelected with the row position and the clicked view's id, so the
 * screen tells record from time_site by id.
 */
package com.lantenix.adapter.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.activity.my.HealthManagerActivity;
import com.lantenix.model.my.HealthManagerEntity;

import java.util.ArrayList;

/**
 * One row per reminder (驱虫, 免疫) with its last date; its history and date buttons hand the row's
 * index and the button's id to the screen.
 */
public class HealthManagerAdapter extends BaseAdapter {

	HealthManagerActivity activity;
	ArrayList<HealthManagerEntity> entities;

	public HealthManagerAdapter(HealthManagerActivity activity, ArrayList<HealthManagerEntity> entities) {
		this.activity = activity;
		this.entities = entities;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// HealthRecordAdapter reuses this layout with its record button hidden.
			convertView = LayoutInflater.from(activity).inflate(R.layout.cell_health_manager_item, parent, false);
		}
		HealthManagerEntity entity = entities.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(entity.getName());
		((TextView) convertView.findViewById(R.id.date)).setText(entity.getMessage());
		// One listener serves both buttons. For example, tapping time_site on row 2 calls
		// onMenuItemSelected(2, R.id.time_site).
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.onMenuItemSelected(position, v.getId());
			}
		};
		// Both listeners are replaced on every bind so that a recycled row reports its current
		// position.
		convertView.findViewById(R.id.record).setOnClickListener(listener);
		convertView.findViewById(R.id.time_site).setOnClickListener(listener);
		return convertView;
	}
}
