/*
 * Handles the reply to the bind-phone request. On success, the phone passed in at construction is
 * written to the signed-in user's bdMobile.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.manager.UserManager;
import com.lantenix.model.UserEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * Once the phone is bound, keeps the number on the signed-in user and closes the page.
 */
public class BindCallback implements JsonResponseListener {

	BindPhoneActivity activity;
	/**
	 * This is captured when the request is built, so later edits to the input do not change what
	 * is stored.
	 */
	String phone;

	public BindCallback(BindPhoneActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		UserEntity user = UserManager.getInstance().getCurrentUser();
		// With no signed-in user, the number is not kept, but the toast and finish still run.
		if (user != null) {
			user.bdMobile = phone;
		}
		ToastUtils.show("绑定成功");
		activity.finish();
	}
}
