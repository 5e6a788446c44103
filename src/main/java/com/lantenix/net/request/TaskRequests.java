/*
 * Builds task requests: the paged task list and the task index are fetched with GET, and taking a
 * task uses POST. Paging values arrive as Strings and are put without conversion, so callers
 * supply text such as "1" and "20".
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;

import java.util.HashMap;

public class TaskRequests {

	public static NetRequest getTaskList(Context context, String page, String page_limit, String type, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("page_limit", page_limit);
		params.put("type", type);
		NetRequest request = new NetRequest("task.html?do=tasklist", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}

	public static NetRequest receiveTask(Context context, String task_id, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// task_id is the only field, and this builder is the only POST in the class.
		params.put("task_id", task_id);
		NetRequest request = new NetRequest("task.html?do=receive", context, params, listener);
		request.setMethod(NetRequestMethod.post);
		return request;
	}

	public static NetRequest getTaskIndex(Context context, JsonResponseListener listener) {
		// No parameters; the empty map still goes to NetRequest.
		HashMap<String, String> params = new HashMap<String, String>();
		NetRequest request = new NetRequest("task.html?do=index", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}
}
