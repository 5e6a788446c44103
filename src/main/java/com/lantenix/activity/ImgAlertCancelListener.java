/*
 * Click handler that dismisses the alertDialog held by the BaseActivity it was built with.
 */
package com.lantenix.activity;

import android.view.View;

/**
 * 取消按钮：关闭对话框
 */
class ImgAlertCancelListener implements View.OnClickListener {
	final BaseActivity activity;

	ImgAlertCancelListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.alertDialog.dismiss();
	}
}
