/*
 * Pull handler for the all-partner list. Pull-down resets pageIndex to 1 and reruns the search
 * with the current keyword; pull-up increments pageIndex and fetches that page.
 */
package com.lantenix.activity;

import com.lantenix.view.pullview.PullListener;

/**
 * 下拉回到第一页，上拉加载下一页
 */
public class SearchListViewListener implements PullListener {
	final SearchAllPartnerActivity activity;

	public SearchListViewListener(SearchAllPartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		activity.searchPartners(activity.keyword);
	}

	@Override
	public void onLoadMore() {
		activity.pageIndex++;
		activity.searchPartners(activity.keyword);
	}
}
