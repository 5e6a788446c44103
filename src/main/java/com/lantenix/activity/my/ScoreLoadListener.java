package com.lantenix.activity.my;

import com.lantenix.view.pullview.PullListener;

/**
 * Pull down reloads the first page of the score list; pulling up loads the next page.
 */
public class ScoreLoadListener implements PullListener {

	MyScoreActivity activity;

	public ScoreLoadListener(MyScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageNum = 1;
		activity.loadScores();
	}

	@Override
	public void onLoadMore() {
		// The next page follows the rows already shown, so a page whose load failed is asked for again.
		activity.pageNum = activity.scoreList.size() / activity.pageSize + 1;
		activity.loadScores();
	}
}
