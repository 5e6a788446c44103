package com.lantenix.activity;

import android.content.Intent;

/**
 * Opens TabActivity first, then schedules Runnable2 500 ms later, which handles any push extra and
 * finishes the splash.
 */
class WelcomeActivity$Runnable1 implements Runnable {
	final WelcomeActivity activity;

	WelcomeActivity$Runnable1(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity.getActivity(), TabActivity.class);
		activity.startActivity(intent);
		// activity.runnable2 must already be set; it is created together with myHandler in
		// onCreate.
		activity.myHandler.postDelayed(activity.runnable2, 500);
	}
}
