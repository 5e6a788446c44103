/*
 * Ends the avatar upload on MasterHomeEditActivity. Both outcomes dismiss the activity's dialog
 * first; then either the error is toasted or the avatar returned by the server is stored on
 * currentUser.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * Ends the avatar upload; the new address the server sends becomes the user's avatar.
 */
public class AvatarCallback implements JsonResponseListener {

	MasterHomeEditActivity activity;

	public AvatarCallback(MasterHomeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		activity.dismissDialog();
		ToastUtils.showToast(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		activity.dismissDialog();
		// The value is read from data.avatar. Only the model field avater is set; no image view is
		// redrawn here.
		activity.currentUser.avater = result.getJSONObject("data").getString("avatar");
	}
}
