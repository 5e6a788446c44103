/*
 * Pull handler for the partner list. Pull-down resets pageIndex to 1 and reruns the search with
 * the current keyword; pull-up increments pageIndex and fetches that page.
 */
package com.lantenix.activity;

import com.lantenix.view.pullview.PullListener;

/**
 * 下拉回到第一页，上拉加载下一页
 */
public class SearchMyListViewListener implements PullListener {
	final SearchMyPartnerActivity activity;

	public SearchMyListViewListener(SearchMyPartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		activity.searchMyPartners(activity.keyword);
	}

	@Override
	public void onLoadMore() {
		activity.pageIndex++;
		activity.searchMyPartners(activity.keyword);
	}
}
