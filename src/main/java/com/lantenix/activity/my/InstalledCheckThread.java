/*
 * A plain Thread whose run calls checkInstalled. It must be started, since calling run directly
 * would block the caller.
 */
package com.lantenix.activity.my;

/**
 * Looks through the installed packages off the main thread; the answer reaches the handler.
 */
public class InstalledCheckThread extends Thread {

	AppRecommendActivity activity;

	public InstalledCheckThread(AppRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.checkInstalled();
	}
}
