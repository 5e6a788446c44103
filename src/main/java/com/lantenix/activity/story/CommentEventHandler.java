/*
 * Account listener for StoryPinlunActivity: a login calls its onRefresh, and a logout finishes the
 * screen.
 */
package com.lantenix.activity.story;

import com.lantenix.manager.AccountListener;

/**
 * The story's comment screen reloads its comments after a login and closes on logout.
 */
public class CommentEventHandler implements AccountListener {
	StoryPinlunActivity activity;

	public CommentEventHandler(StoryPinlunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLogined() {
		activity.onRefresh();
	}

	@Override
	public void onLogout() {
		activity.finish();
	}
}
