/*
 * Builds the task page request and a paged request for one user's completion records, both through
 * Req.get with the Context taken from owner. One shared instance holds no state.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;

/**
 * 任务：任务页(我的任务信息和任务列表)、完成记录
 */
public class RequestHelper {

	private static RequestHelper instance;

	public static synchronized RequestHelper getInstance() {
		if (instance == null) {
			instance = new RequestHelper();
		}
		return instance;
	}

	public NetRequest getTasks(JsonResponseListener l, Object owner) {
		return Req.get("task.html?do=mytasks", owner, l);
	}

	public NetRequest getTaskRecords(String uid, String page, String limit, JsonResponseListener l, Object owner) {
		return Req.get("task.html?do=records", owner, l, "uid", uid, "page", page, "page_limit", limit);
	}
}
