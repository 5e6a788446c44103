/*
 * Binds one score record per row of cell_my_score: its remark, its number and its add time, read
 * from the MyScore at that position. Rows are recycled, and all three text views are set on every
 * bind so no text from a former record is left behind. The list is held by reference, so callers
 * change it and then notify the adapter.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.model.my.MyScore;

import java.util.ArrayList;

/**
 * Score records: what earned or spent the points, the amount and the time.
 */
public class ScoreAdapter extends BaseAdapter {

	ArrayList<MyScore> scores;
	LayoutInflater inflater;

	public ScoreAdapter(Context context, ArrayList<MyScore> scores) {
		this.scores = scores;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return scores.size();
	}

	@Override
	public Object getItem(int position) {
		return scores.get(position);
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
		MyScore score = scores.get(position);
		((TextView) convertView.findViewById(R.id.my_score_remark)).setText(score.getRemark());
		((TextView) convertView.findViewById(R.id.my_score_num)).setText(score.getNum());
		((TextView) convertView.findViewById(R.id.my_score_time)).setText(score.getAddtime());
		return convertView;
	}
}
