/*
 * Runs the screen's install check on a new thread so scanning packages does not hold up the main
 * thread.
 */
package com.lantenix.activity.find.one;

/**
 * Looks through the installed packages for the mall app off the main thread.
 */
class InstallCheckThread extends Thread {

	final OneDiscountActivity activity;

	InstallCheckThread(OneDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.checkAppInstalled();
	}
}
