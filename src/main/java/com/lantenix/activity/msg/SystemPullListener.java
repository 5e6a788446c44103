/*
 * Drives system notice paging: each gesture first moves the activity's page counter, then calls
 * loadSystemNotices, so SystemNoticeCallback sees the new page.
 */
package com.lantenix.activity.msg;

import com.lantenix.view.pullview.PullListener;

/**
 * 系统通知列表的下拉刷新（回到第一页）和上拉加载下一页
 */
public class SystemPullListener implements PullListener {
	final MsgSystemActivity activity;

	public SystemPullListener(MsgSystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		activity.loadSystemNotices();
	}

	@Override
	public void onLoadMore() {
		// SystemNoticeCallback.didFail decrements this again if the load fails.
		activity.page++;
		activity.loadSystemNotices();
	}
}
