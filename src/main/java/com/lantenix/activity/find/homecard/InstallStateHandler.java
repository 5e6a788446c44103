/*
 * Acts on the install check result on the thread whose looper it was created on, and picks the
 * next step by msg.what.
 */
package com.lantenix.activity.find.homecard;

import android.os.Handler;
import android.os.Message;

/**
 * The install check's answer on the main thread: 0 (installed) asks to open the mall, 4 (missing)
 * asks to download it.
 */
class InstallStateHandler extends Handler {

	final HomeCardGetDetailActivity activity;

	InstallStateHandler(HomeCardGetDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// what 0 calls confirmDownload; any value other than 0 or 4 is ignored.
		if (msg.what == 0) {
			activity.confirmDownload();
		} else if (msg.what == 4) {
			// Set before the dialog is shown so that its answer comes back to the activity.
			activity.setResultCallback(activity);
			activity.showAlertDialog(false, "提示", "您还没有安装E宠商城、是否下载？", true, null, true);
		}
	}
}
