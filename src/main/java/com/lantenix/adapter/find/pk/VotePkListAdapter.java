/*
 * Shows the entries the user voted for as grid cells with photo, name and vote count.
 */
package com.lantenix.adapter.find.pk;

import android.content.Context;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.pk.MyPkListEntity;

import java.util.List;

/**
 * 我投过票的参赛宠物：照片、名字和票数
 */
public class VotePkListAdapter extends FindRowAdapter<MyPkListEntity> {

	public VotePkListAdapter(Context context, List<MyPkListEntity> items) {
		// Uses the grid cell layout instead of the default row layout.
		super(context, items, com.lantenix.R.layout.cell_find_grid);
	}

	@Override
	protected void bind(int position, MyPkListEntity item, Row row) {
		showImage(row.image, item.getPhoto());
		row.title.setText(item.getDisname());
		row.text.setText("票数 " + item.getVotes());
	}
}
