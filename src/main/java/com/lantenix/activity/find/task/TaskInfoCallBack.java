/*
 * Reads "data", passes its "info" object to showTaskInfo and replaces the screen's tasks list with
 * the parsed "list". A failure or a missing "data" changes nothing.
 */
package com.lantenix.activity.find.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.task.Task;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * Shows the user's task summary ("info") and the tasks on offer ("list").
 */
class TaskInfoCallBack implements NetCallback {

	final TaskActivity activity;

	TaskInfoCallBack(TaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		JSONObject data = json.getJSONObject("data");
		if (data == null) {
			return;
		}
		activity.showTaskInfo(data.getJSONObject("info"));
		List<Task> list = JSON.parseArray(data.getString("list"), Task.class);
		// Cleared before the null check, so an answer without "list" empties the tasks shown.
		activity.tasks.clear();
		if (list != null) {
			activity.tasks.addAll(list);
		}
		activity.taskAdapter.notifyDataSetChanged();
	}

	@Override
	public void didFail(String url, String message) {
	}
}
