/*
 * Reply handler for sending the verification code. On success it starts a Timer that posts an
 * empty message to activity.handler right away and then every second, which drives the countdown.
 * On failure it re-enables sendBtn.
 */
package com.lantenix.activity;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码已发送：开始倒计时，每秒给 handler 发一次消息；发送失败时恢复发送按钮
 */
class SendCodeCallback implements JsonResponseListener {
	final ForgetPwdActivity activity;

	SendCodeCallback(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject object) {
		activity.timer = new Timer();
		// The task runs on the Timer's own thread, so it only sends a message and leaves the
		// button updates to the handler.
		activity.timer.schedule(new TimerTask() {
			@Override
			public void run() {
				activity.handler.sendEmptyMessage(0);
			}
		}, 0, 1000);
	}

	@Override
	public void didFail(String url, String errorCode) {
		activity.sendBtn.setEnabled(true);
	}
}
