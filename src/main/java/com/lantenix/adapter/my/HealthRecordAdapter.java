/*
 * Shows each record's date under a shared title. A tap on a row's time_site button is sent to
 * HealthRecordActivity.onDateSet with that row's position. It reuses the health manager row layout
 * with the record button hidden.
 */
package com.lantenix.adapter.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.activity.my.HealthRecordActivity;
import com.lantenix.model.my.HealthRecordEntity;

import java.util.ArrayList;

/**
 * The dates of one kind of record (驱虫 or 免疫), newest first as the server sends them; a row's
 * date button lets the screen pick a new date for it.
 */
public class HealthRecordAdapter extends BaseAdapter {

	HealthRecordActivity activity;
	ArrayList<HealthRecordEntity> records;
	/**
	 * Title shown on every row. Until setType is called it is null, and setText then shows an
	 * empty title.
	 */
	String type;

	public HealthRecordAdapter(HealthRecordActivity activity, ArrayList<HealthRecordEntity> records) {
		this.activity = activity;
		this.records = records;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.cell_health_manager_item, parent, false);
			// The record button is hidden once, at inflation, and no bind shows it again.
			convertView.findViewById(R.id.record).setVisibility(View.GONE);
		}
		HealthRecordEntity record = records.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(type);
		((TextView) convertView.findViewById(R.id.date)).setText(record.getOndate());
		// Reset on each bind so a recycled row passes its current position.
		convertView.findViewById(R.id.time_site).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.onDateSet(position);
			}
		});
		return convertView;
	}
}
