/*
 * Makes the comment held in currentComment the target of the next reply; ReplyCallback sets that
 * comment when it finds the requested pcid.
 */
package com.lantenix.activity.story;

import android.view.View;

/**
 * A tap on the quick comment bar replies to the comment it shows.
 */
public class QuickReplyClickListener implements View.OnClickListener {
	StoryPinlunActivity activity;

	public QuickReplyClickListener(StoryPinlunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setReplyTarget(activity.currentComment);
	}
}
