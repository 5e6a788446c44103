/*
 * Dialog button listener for the discard prompt that only dismisses the dialog, leaving the screen
 * and its photo file untouched.
 */
package com.android.ccmt.img.lib;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 取消放弃: closes the dialog and stays in the editor.
 */
public class DiscardCancelListener implements DialogInterface.OnClickListener {
	private Activity activity;

	public DiscardCancelListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
