/*
 * Keeps activities in the order they last came to the foreground, so the newest is always at the
 * end of the list. setCurryRunningActivity moves an activity to the end, removeToActivityList
 * drops it, and both getters read from the end backwards.
 */
package com.lantenix.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录正在运行的界面
 */
public class XActivityManager {

	private static XActivityManager instance;
	private final List<Activity> activityList = new ArrayList<Activity>();

	public static synchronized XActivityManager getInstance() {
		if (instance == null) {
			instance = new XActivityManager();
		}
		return instance;
	}

	/**
	 * 界面回到前台时调用，它成为当前界面
	 */
	public void setCurryRunningActivity(Activity activity) {
		// Removing first keeps each activity in the list once, so a return to the foreground moves
		// it rather than duplicating it.
		activityList.remove(activity);
		activityList.add(activity);
	}

	/**
	 * 最后回到前台且还未销毁的界面，没有时为null
	 */
	public Activity getCurryRunningActivity() {
		return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
	}

	/**
	 * 列表中最后的该类界面，没有时为null
	 */
	public Activity getActivity(Class<?> clazz) {
		for (int i = activityList.size() - 1; i >= 0; i--) {
			// Exact class comparison, so an instance of a subclass of clazz does not match.
			if (activityList.get(i).getClass() == clazz) {
				return activityList.get(i);
			}
		}
		return null;
	}

	public void removeToActivityList(Activity activity) {
		activityList.remove(activity);
	}
}
