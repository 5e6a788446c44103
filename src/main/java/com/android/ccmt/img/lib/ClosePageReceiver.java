/*
 * Broadcast receiver that finishes the screen it was built with on any broadcast it receives; the
 * intent's contents are not checked.
 */
package com.android.ccmt.img.lib;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes its screen when the "closePage" broadcast arrives, so the whole picking and editing flow ends
 * together.
 */
public class ClosePageReceiver extends BroadcastReceiver {
	private Activity activity;

	public ClosePageReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
