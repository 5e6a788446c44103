/*
 * Turns the install check's result code into an action on the thread this handler belongs to;
 * codes other than 0 and 4 are ignored.
 */
package com.lantenix.activity.find.one;

import android.os.Handler;
import android.os.Message;

/**
 * The install check's answer on the main thread: 0 (installed) opens the mall, 4 (missing) asks
 * to download it; the answer comes back to the screen's onResult.
 */
class OneDiscountHandler extends Handler {

	final OneDiscountActivity activity;

	OneDiscountHandler(OneDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.openEpetMall();
		} else if (msg.what == 4) {
			// Set before the dialog opens so that the dialog's answer reaches the screen.
			activity.setResultCallback(activity);
			activity.showAlertDialog(false, "提示", "您还没有安装商城、是否下载？", true, null, true);
		}
	}
}
