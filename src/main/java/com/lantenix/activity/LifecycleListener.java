/*
 * Callback pair that reports a foreground activity pausing and resuming.
 */
package com.lantenix.activity;

/**
 * 监听前台页面的暂停和恢复（见 BaseActivity.lifecycleListeners）
 */
public interface LifecycleListener {
	void onActivityPause();

	void onActivityResume();
}
