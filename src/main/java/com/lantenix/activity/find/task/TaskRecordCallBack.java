/*
 * Shares the screen's pageIndex with TaskRecordPullListener: the listener sets it and loads. This
 * callback ends both pull states, stores the page and turns load-more on or off.
 */
package com.lantenix.activity.find.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.task.Task;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * Shows a page of the task records: the first page replaces the list, later pages are appended
 * until all "total" records are shown.
 */
class TaskRecordCallBack implements NetCallback {

	final TaskRecodeActivity activity;

	TaskRecordCallBack(TaskRecodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		// Both pull states end before any check, so a missing "data" still stops the spinners.
		activity.recordList.stopRefresh();
		activity.recordList.stopLoadMore();
		JSONObject data = json.getJSONObject("data");
		if (data == null) {
			return;
		}
		activity.total = data.getIntValue("total");
		List<Task> page = JSON.parseArray(data.getString("list"), Task.class);
		if (activity.pageIndex == 1) {
			activity.records.clear();
		}
		if (page != null) {
			activity.records.addAll(page);
		}
		// Example: a total of 25 with 20 records shown keeps load-more on; at 25 it turns off. A
		// missing total reads as 0 and turns it off.
		activity.recordList.setPullLoadEnable(activity.records.size() < activity.total);
		activity.recordAdapter.notifyDataSetChanged();
	}

	@Override
	public void didFail(String url, String message) {
		activity.recordList.stopRefresh();
		activity.recordList.stopLoadMore();
		// Undoing the listener's increment lets the next load-more ask for the same page again.
		if (activity.pageIndex > 1) {
			activity.pageIndex--;
		}
	}
}
