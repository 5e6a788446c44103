/*
 * Dialog button listener that confirms a discard: it dismisses the dialog, deletes the file named
 * by the screen's "url" extra, then finishes the screen.
 */
package com.android.ccmt.img.lib;

import android.app.Activity;
import android.content.DialogInterface;

import com.android.ccmt.img.lib.util.FileUtils;

/**
 * 放弃编辑: deletes the photo being edited and closes the editor.
 */
public class DiscardConfirmListener implements DialogInterface.OnClickListener {
	private Activity activity;

	public DiscardConfirmListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The path comes from the intent that opened the editor, so the deleted file is the photo
		// that was passed in.
		FileUtils.deleteFile(activity.getIntent().getStringExtra("url"));
		activity.finish();
	}
}
