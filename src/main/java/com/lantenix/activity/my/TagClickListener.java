/*
 * Each tag view must carry its index as a tag whose string form parses as an integer; otherwise
 * parseInt throws on tap.
 */
package com.lantenix.activity.my;

import android.view.View;

/**
 * A tap on one of the user's tags offers to delete it; the view tag holds the tag's index.
 */
public class TagClickListener implements View.OnClickListener {

	MasterHomeEditActivity activity;

	public TagClickListener(MasterHomeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDeleteTagMenu(Integer.parseInt(v.getTag().toString()));
	}
}
