/*
 * Handles the reply to the phone number check started from WritePhoneActivity.
 */
package com.lantenix.activity.regist;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.activity.login.RegistActivity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * 手机号可以注册：带着号码去注册页
 */
class PhoneCheckCallback implements JsonResponseListener {
	final WritePhoneActivity activity;
	/**
	 * phoneNum is fixed when the callback is created, so edits made while the request is running
	 * are not passed on as "phone".
	 */
	final String phoneNum;

	PhoneCheckCallback(WritePhoneActivity activity, String phoneNum) {
		this.activity = activity;
		this.phoneNum = phoneNum;
	}

	@Override
	public void didSuccess(String url, JSONObject object) {
		Intent intent = new Intent(activity, RegistActivity.class);
		intent.putExtra("phone", phoneNum);
		activity.startActivity(intent);
	}

	@Override
	public void didFail(String url, String info) {
		ToastUtils.show(info);
	}
}
