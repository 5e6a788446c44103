/*
 * Keeps the stack of live BaseActivity screens plus an explicitly set current one. Screens add and
 * remove themselves, and lookups fall back to the top of the stack when no current screen is set.
 */
package com.lantenix.manager;

import com.lantenix.activity.BaseActivity;

import java.util.Stack;

/**
 * activity栈
 */
public class ActivityManager {

	private static ActivityManager instance;
	private final Stack<BaseActivity> stack = new Stack<BaseActivity>();
	private BaseActivity currentActivity;

	public static synchronized ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	public void addActivity(BaseActivity activity) {
		stack.add(activity);
	}

	public void removeActivity(BaseActivity activity) {
		stack.remove(activity);
		// Clearing the current screen when it is removed keeps getCurrentActivity from returning a
		// destroyed screen and lets it fall back to the top of the stack.
		if (currentActivity == activity) {
			currentActivity = null;
		}
	}

	public void setCurrentActivity(BaseActivity activity) {
		currentActivity = activity;
	}

	public BaseActivity getCurrentActivity() {
		return currentActivity != null ? currentActivity : getTopActivity();
	}

	public BaseActivity getTopActivity() {
		return stack.isEmpty() ? null : stack.peek();
	}

	/**
	 * 栈中最上面的该类界面，没有时为null
	 */
	public BaseActivity findActivity(Class<?> clazz) {
		for (int i = stack.size() - 1; i >= 0; i--) {
			// Matches the exact class, so subclasses of clazz are not found. Searching from the
			// top returns the most recently added match.
			if (stack.get(i).getClass() == clazz) {
				return stack.get(i);
			}
		}
		return null;
	}

	public BaseActivity getActivity(Class<?> clazz) {
		return findActivity(clazz);
	}
}
