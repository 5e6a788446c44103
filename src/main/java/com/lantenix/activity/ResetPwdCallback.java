/*
 * Reply handler for the password reset: on success it shows a confirmation toast and finishes
 * ForgetPwdActivity, and on failure it leaves the page open and does nothing.
 */
package com.lantenix.activity;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * 密码已重设：提示后关闭本页
 */
class ResetPwdCallback implements JsonResponseListener {
	final ForgetPwdActivity activity;

	ResetPwdCallback(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject object) {
		ToastUtils.show("密码已重设");
		activity.finish();
	}

	@Override
	public void didFail(String url, String errorCode) {
	}
}
