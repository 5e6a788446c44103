/*
 * Handler that runs the verification-code countdown: each message from the timer started in
 * SendCodeCallback shows the remaining seconds on sendBtn and decrements num.
 */
package com.lantenix.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 验证码倒计时：计时器每秒发一次消息，到 0 时停止计时并恢复发送按钮
 */
class ForgetPwdHandler extends Handler {
	final ForgetPwdActivity activity;

	ForgetPwdHandler(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Starting at 60 the button shows 60 down to 1. The next tick finds 0: it cancels the
		// timer, resets num to 60 for the next send and re-enables the button.
		if (activity.num > 0) {
			activity.sendBtn.setText(activity.num + "秒后重发");
			activity.num--;
		} else {
			if (activity.timer != null) {
				activity.timer.cancel();
				activity.timer = null;
			}
			activity.num = 60;
			activity.sendBtn.setText("发送验证码");
			activity.sendBtn.setEnabled(true);
		}
	}
}
