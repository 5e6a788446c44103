/*
 * Cancel listener of the upload menu in StoryUploadActivity. Dismissing the dialog is its only
 * action, so no queue item changes.
 */
package com.lantenix.activity.story;

import android.content.DialogInterface;

/**
 * Cancelling an upload's menu leaves the queue as it is.
 */
public class ActionSheetCancelCallback implements DialogInterface.OnCancelListener {
	StoryUploadActivity activity;

	public ActionSheetCancelCallback(StoryUploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
