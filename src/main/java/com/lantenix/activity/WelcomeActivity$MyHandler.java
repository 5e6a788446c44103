package com.lantenix.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Holds a strong reference to the activity; it is used only for posting delayed runnables.
 */
class WelcomeActivity$MyHandler extends Handler {
	final WelcomeActivity activity;

	WelcomeActivity$MyHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
