/*
 * Shows this round's entries as grid cells with photo, name and votes, plus a vote button that
 * reports the cell position to the OnVoteListener.
 */
package com.lantenix.adapter.find.pk;

import android.content.Context;
import android.view.View;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.pk.MyPkListEntity;

import java.util.List;

/**
 * 本期投票格子：照片、名字、票数和投票按钮(已投过的不能再投)
 */
public class PkGridAdapter extends FindRowAdapter<MyPkListEntity> {

	OnVoteListener onVoteListener;

	public void setOnVoteListener(OnVoteListener onVoteListener) {
		this.onVoteListener = onVoteListener;
	}

	public PkGridAdapter(Context context, List<MyPkListEntity> items) {
		super(context, items, com.lantenix.R.layout.cell_find_grid);
	}

	@Override
	protected void bind(int position, MyPkListEntity item, Row row) {
		showImage(row.image, item.getPhoto());
		row.title.setText(item.getDisname());
		row.text.setText("票数 " + item.getVotes());
		row.button.setVisibility(View.VISIBLE);
		// Only the exact string 1 counts as voted; any other value, including null, leaves the
		// button enabled.
		boolean voted = "1".equals(item.getIs_vote());
		row.button.setText(voted ? "已投票" : "投票");
		row.button.setEnabled(!voted);
		// The position is passed rather than the item, so the listener must resolve it against the
		// same list order this adapter shows.
		final int index = position;
		row.button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onVoteListener != null) {
					onVoteListener.onVote(index);
				}
			}
		});
	}
}
