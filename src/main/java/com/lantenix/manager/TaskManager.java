/*
 * Routes requests by their type. A NetRequest goes to RequestManager, which starts it and tracks
 * it for cancellation, while a CookieRequest is executed at once without tracking.
 */
package com.lantenix.manager;

import com.lantenix.net.CookieRequest;
import com.lantenix.net.NetRequest;

/**
 * 旧版的请求队列：交给 RequestManager 发出并按界面记录
 */
public class TaskManager {

	private static TaskManager instance;

	public static synchronized TaskManager getInstance() {
		if (instance == null) {
			instance = new TaskManager();
		}
		return instance;
	}

	public void addTask(NetRequest task) {
		RequestManager.getInstance().addRequest(task);
	}

	/**
	 * 带文件的请求(NetRequest2、UploadRequest)
	 */
	public void addTask(CookieRequest task) {
		task.execute();
	}

	public void addRequest(CookieRequest task) {
		task.execute();
	}
}
