/*
 * Drives zan paging: each gesture moves the activity's page counter before loadZanList, so
 * ZanNoticeCallback sees the new page.
 */
package com.lantenix.activity.msg;

import com.lantenix.view.pullview.PullListener;

/**
 * 赞列表的下拉刷新（回到第一页）和上拉加载下一页
 */
public class ZanPullListener implements PullListener {
	final MsgZanActivity activity;

	public ZanPullListener(MsgZanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		activity.loadZanList();
	}

	@Override
	public void onLoadMore() {
		// ZanNoticeCallback.didFail decrements this again on failure.
		activity.page++;
		activity.loadZanList();
	}
}
