/*
 * Connects the pull list's refresh and load-more gestures to FenleiDetailActivity.loadData through
 * the shared pageIndex field.
 */
package com.lantenix.activity.find;

import com.lantenix.view.pullview.PullListener;

/**
 * Pulling down reloads the first page of the category; reaching the end loads the next one.
 */
class FenleiRefreshListener implements PullListener {

	final FenleiDetailActivity activity;

	FenleiRefreshListener(FenleiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		activity.loadData();
	}

	@Override
	public void onLoadMore() {
		// Raised before the request; FenleiRequestCallback lowers it again if the request fails.
		activity.pageIndex++;
		activity.loadData();
	}
}
