/*
 * Sets the screen's pageIndex, which TaskRecordCallBack reads, before each loadRecords call: 1 on
 * refresh and one more on load-more.
 */
package com.lantenix.activity.find.task;

import com.lantenix.view.pullview.PullListener;

/**
 * Pulling down reloads the first page of records; reaching the end loads the next one.
 */
class TaskRecordPullListener implements PullListener {

	final TaskRecodeActivity activity;

	TaskRecordPullListener(TaskRecodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		activity.loadRecords();
	}

	@Override
	public void onLoadMore() {
		activity.pageIndex++;
		activity.loadRecords();
	}
}
