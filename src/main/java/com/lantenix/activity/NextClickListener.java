/*
 * Finish-button handler on the reset screen; all the work is left to
 * ForgetPwdActivity.resetPassword.
 */
package com.lantenix.activity;

import android.view.View;

/**
 * 完成按钮：提交验证码和新密码
 */
class NextClickListener implements View.OnClickListener {
	final ForgetPwdActivity activity;

	NextClickListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resetPassword();
	}
}
