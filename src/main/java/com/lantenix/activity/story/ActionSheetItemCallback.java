/*
 * Applies a menu choice to one upload in StoryUploadActivity's queue through its uploadService,
 * then redraws the list.
 */
package com.lantenix.activity.story;

import android.view.View;

import com.lantenix.activity.ActionSheetHelper;
import com.lantenix.db.model.DBOfflineQueue;

/**
 * Menu of an upload in the queue: item 0 removes it, item 1 puts it back to waiting (state 1) and
 * starts the next uploads.
 */
public class ActionSheetItemCallback implements ActionSheetHelper.OnActionSheetClickListener {
	StoryUploadActivity activity;
	int position;

	public ActionSheetItemCallback(StoryUploadActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v, int which) {
		// Nothing happens without a bound service, or if the queue has shrunk since the menu
		// opened and position is now past its end.
		if (activity.uploadService == null || position >= activity.uploadQueue.size()) {
			return;
		}
		DBOfflineQueue item = activity.uploadQueue.get(position);
		if (which == 0) {
			activity.uploadService.removeQueue(item);
		} else if (which == 1) {
			item.setState(DBOfflineQueue.STATE_READ);
			activity.uploadService.updateQueue(item);
			activity.uploadService.uploadNext();
		}
		// The list refreshes after either choice, and also after any other item number.
		activity.refreshList();
	}
}
