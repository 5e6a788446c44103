/*
 * Reply listener for the code request. A failure toasts the server's info; a success toasts and
 * starts the activity's shared countDownTimer.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * Once the code is on its way, the send button counts down from the time of the request.
 */
public class HealthSendCodeCallback implements JsonResponseListener {

	HealthManagerActivity activity;
	String dateTime;

	public HealthSendCodeCallback(HealthManagerActivity activity, String dateTime) {
		this.activity = activity;
		this.dateTime = dateTime;
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		ToastUtils.show("验证码已发送");
		// The timer lives on the activity, so starting it here drives HealthCountDownTimer's
		// button updates.
		activity.countDownTimer.start();
	}
}
