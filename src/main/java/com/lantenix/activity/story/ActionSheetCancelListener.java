/*
 * Cancel listener of the entry menu in StoryEditActivity. It only dismisses the dialog, so the
 * entities and the adapter stay untouched.
 */
package com.lantenix.activity.story;

import android.content.DialogInterface;

/**
 * Cancelling an entry's menu in the story editor leaves the entry as it is.
 */
public class ActionSheetCancelListener implements DialogInterface.OnCancelListener
{
	StoryEditActivity activity;

	public ActionSheetCancelListener( StoryEditActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onCancel( DialogInterface dialog )
	{
		dialog.dismiss();
	}
}
