/*
 * Passes the confirm answer of the download prompt to the screen, which then starts the download;
 * the params are ignored.
 */
package com.lantenix.activity.find.one;

import com.lantenix.listener.ActionListener;

/**
 * Confirmed: the mall app is downloaded over the mobile network too.
 */
class DownloadConfirmCallback implements ActionListener {

	final OneDiscountActivity activity;

	DownloadConfirmCallback(OneDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object... params) {
		activity.startDownload();
	}
}
