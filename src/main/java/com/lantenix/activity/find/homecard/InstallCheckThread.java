/*
 * Runs HomeCardGetDetailActivity.checkAppInstalled on a new thread, so the package lookup stays
 * off the main thread once start is called.
 */
package com.lantenix.activity.find.homecard;

/**
 * Looks through the installed packages for the mall app off the main thread.
 */
class InstallCheckThread extends Thread {

	final HomeCardGetDetailActivity activity;

	InstallCheckThread(HomeCardGetDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.checkAppInstalled();
	}
}
