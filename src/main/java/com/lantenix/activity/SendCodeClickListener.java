/*
 * Send-code click handler: it disables sendBtn until SendCodeCallback or the countdown re-enables
 * it, then sends the code to the number in the activity's "phone" extra.
 */
package com.lantenix.activity;

import android.view.View;

/**
 * 重新发送验证码；请求期间禁用发送按钮
 */
class SendCodeClickListener implements View.OnClickListener {
	final ForgetPwdActivity activity;

	SendCodeClickListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendBtn.setEnabled(false);
		activity.sendVerifyCode(activity.getIntent().getStringExtra("phone"));
	}
}
