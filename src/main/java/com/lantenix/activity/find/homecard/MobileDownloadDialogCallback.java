/*
 * Dialog confirm action that calls startDownload on the activity; the params the dialog passes are
 * not read.
 */
package com.lantenix.activity.find.homecard;

import com.lantenix.listener.ActionListener;

/**
 * Confirmed: the mall app is downloaded over the mobile network too.
 */
class MobileDownloadDialogCallback implements ActionListener {

	final HomeCardGetDetailActivity activity;

	MobileDownloadDialogCallback(HomeCardGetDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(Object... params) {
		activity.startDownload();
	}
}
