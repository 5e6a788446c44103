/*
 * When a dialog on MasterHomeEditActivity is cancelled, this dismisses it without saving or
 * changing any field.
 */
package com.lantenix.activity.my;

import android.content.DialogInterface;

/**
 * Cancelling the tag menu keeps the tag; the menu just closes.
 */
public class CancelListener implements DialogInterface.OnCancelListener {

	MasterHomeEditActivity activity;

	public CancelListener(MasterHomeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
