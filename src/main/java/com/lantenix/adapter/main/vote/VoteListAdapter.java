/*
 * Fills FindRowAdapter's shared row for a ranking list, taking each rank from the list position.
 */
package com.lantenix.adapter.main.vote;

import android.content.Context;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.MainEntity;

import java.util.List;

/**
 * 萌宠榜：名次、照片、宠物名和得到的赞
 */
public class VoteListAdapter extends FindRowAdapter<MainEntity> {

	public VoteListAdapter(Context context, List<MainEntity> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, MainEntity item, Row row) {
		showImage(row.image, item.getPhoto());
		// Rank is 1-based and follows list order, so the item at position 0 shows "1  name".
		row.title.setText((position + 1) + "  " + item.getDisname());
		row.text.setText("赞 " + item.getZan());
	}
}
