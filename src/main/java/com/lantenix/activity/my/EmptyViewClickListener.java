/*
 * Retries the score load on MyScoreActivity from its empty view.
 */
package com.lantenix.activity.my;

import android.view.View;

/**
 * A tap on the empty or failed state hides it and loads the scores again.
 */
public class EmptyViewClickListener implements View.OnClickListener {

	MyScoreActivity activity;

	public EmptyViewClickListener(MyScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any empty-view state triggers the reload, and the view is hidden before loadScores runs.
		activity.emptyView.setVisibility(View.GONE);
		activity.loadScores();
	}
}
