/*
 * Sets CollectionActivity.page before each loadList call, so CollectionCallback can tell whether
 * to replace or append.
 */
package com.lantenix.activity.my;

import com.lantenix.view.pullview.PullListener;

/**
 * Pull down reloads the first page of the collections; pulling up loads the next page.
 */
public class CollectionRefreshListener implements PullListener {

	CollectionActivity activity;

	public CollectionRefreshListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		activity.loadList();
	}

	@Override
	public void onLoadMore() {
		// CollectionCallback.didFail decrements this again when the load fails.
		activity.page++;
		activity.loadList();
	}
}
