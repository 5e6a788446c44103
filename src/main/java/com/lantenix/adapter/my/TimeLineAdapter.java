/*
 * Binds one PetHomeTimeLine per row of the cell_my_score layout, putting age_title in the remark
 * view and the year and month in the time view. The year and month are joined as y + "-" + m
 * exactly as the getters return them, with no padding or formatting added. The number view of the
 * layout is not set.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.model.my.PetHomeTimeLine;

import java.util.ArrayList;

/**
 * The months of a pet's life to filter by: the pet's age then, and the year and month.
 */
public class TimeLineAdapter extends BaseAdapter {

	/**
	 * Held by reference, and positions index straight into it, so it must not change without
	 * notifying the adapter.
	 */
	ArrayList<PetHomeTimeLine> timeLines;
	LayoutInflater inflater;

	public TimeLineAdapter(Context context, ArrayList<PetHomeTimeLine> timeLines) {
		this.timeLines = timeLines;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return timeLines.size();
	}

	@Override
	public Object getItem(int position) {
		return timeLines.get(position);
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
		PetHomeTimeLine timeLine = timeLines.get(position);
		((TextView) convertView.findViewById(R.id.my_score_remark)).setText(timeLine.getAge_title());
		((TextView) convertView.findViewById(R.id.my_score_time)).setText(timeLine.getY() + "-" + timeLine.getM());
		return convertView;
	}
}
