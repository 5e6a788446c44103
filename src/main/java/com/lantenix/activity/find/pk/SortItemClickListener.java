/*
 * Stores the chosen order on the screen, resets its page counter and asks for the entry list
 * again.
 */
package com.lantenix.activity.find.pk;

import android.view.View;
import android.widget.AdapterView;

/**
 * The sort menu: "升序" (row 0) lists the entries by rising votes, "降序" (row 1) by falling votes;
 * either reloads from the first page.
 */
class SortItemClickListener implements AdapterView.OnItemClickListener {

	final CurrentPollActivity activity;

	SortItemClickListener(CurrentPollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any row other than 0 gives "desc". Setting page to 1 makes PkListCallback replace the
		// grid instead of appending to it.
		activity.sortOrder = position == 0 ? "asc" : "desc";
		activity.page = 1;
		activity.loadPkList(activity.sortOrder);
	}
}
