/*
 * Retries a failed story load: it hides the empty view, then reloads by the activity's ppid, and
 * the load's listener decides what shows next.
 */
package com.lantenix.activity.story;

import android.view.View;

/**
 * Tapping the story reader's empty view loads the story again.
 */
public class EmptyViewClickListener implements View.OnClickListener {
	StoryContentActivity activity;

	public EmptyViewClickListener(StoryContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.emptyView.setVisibility(View.GONE);
		activity.loadStoryContent(activity.ppid);
	}
}
