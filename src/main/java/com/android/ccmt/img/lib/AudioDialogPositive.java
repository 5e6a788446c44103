/*
 * Dialog button listener that dismisses the dialog and then leaves the voice editor through its
 * back handling.
 */
package com.android.ccmt.img.lib;

import android.content.DialogInterface;

/**
 * 放弃语音编辑: leaves the voice editor the way the back key does, dropping photo and recording.
 */
public class AudioDialogPositive implements DialogInterface.OnClickListener {
	private CCAudioActivity activity;

	public AudioDialogPositive(CCAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Going through onBackPressed means whatever the screen does on back also runs here.
		activity.onBackPressed();
	}
}
