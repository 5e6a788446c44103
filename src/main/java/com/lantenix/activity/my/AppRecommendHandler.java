/*
 * Receives the install-check result and labels downloadButton from msg.what.
 */
package com.lantenix.activity.my;

import android.os.Handler;
import android.os.Message;

/**
 * Labels the button after the install check: message 0 means the app is installed and the button
 * opens it, 1 means it is not and the button downloads it.
 */
public class AppRecommendHandler extends Handler {

	AppRecommendActivity activity;

	/**
	 * The no-argument Handler constructor ties messages to the looper of the thread that builds
	 * this handler.
	 */
	public AppRecommendHandler(AppRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any what other than 0 gets the download label.
		if (msg.what == 0) {
			activity.downloadButton.setText("打开");
		} else {
			activity.downloadButton.setText("下载");
		}
	}
}
