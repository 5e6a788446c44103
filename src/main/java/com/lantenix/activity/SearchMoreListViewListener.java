/*
 * Pull handler for the multi-select partner list. Pull-down resets pageIndex to 1 and reruns the
 * search with the current keyword; pull-up increments pageIndex and fetches that page.
 */
package com.lantenix.activity;

import com.lantenix.view.pullview.PullListener;

/**
 * 下拉回到第一页，上拉加载下一页
 */
public class SearchMoreListViewListener implements PullListener {
	final SearchMyMorePartnerActivity activity;

	public SearchMoreListViewListener(SearchMyMorePartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		activity.searchMorePartners(activity.keyword);
	}

	@Override
	public void onLoadMore() {
		activity.pageIndex++;
		activity.searchMorePartners(activity.keyword);
	}
}
