/*
 * Reports the outcome of the verification code request with a toast: the server's own info text on
 * failure, a fixed message on success. The screen itself is left unchanged.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * Tells the user whether the verification code was sent to the phone.
 */
public class SendCodeCallback implements JsonResponseListener {

	BindPhoneActivity activity;

	public SendCodeCallback(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		ToastUtils.show("验证码已发送");
	}
}
