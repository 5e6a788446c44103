package com.lantenix.manager;

import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequest2;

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

	public void addTask(NetRequest2 task) {
		task.execute();
	}

	public void addRequest(NetRequest2 task) {
		task.execute();
	}
}
