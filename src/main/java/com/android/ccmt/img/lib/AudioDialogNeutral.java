/*
 * Dialog button listener that only dismisses the dialog, so the voice editor keeps its photo and
 * recording.
 */
package com.android.ccmt.img.lib;

import android.content.DialogInterface;

/**
 * 取消: stays in the voice editor.
 */
public class AudioDialogNeutral implements DialogInterface.OnClickListener {
	private CCAudioActivity activity;

	public AudioDialogNeutral(CCAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
