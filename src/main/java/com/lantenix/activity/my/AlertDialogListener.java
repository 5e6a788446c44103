/*
 * One object serves as both the dialog's action listener and the reply listener of the request it
 * sends. The code value is fixed at construction. Code 0 opens AddPetOneActivity. Any other code
 * sends FriendApi.addFriends for activity.user, with this object as the callback, and a success
 * marks that user as a friend.
 */
package com.lantenix.activity.my;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.listener.ActionListener;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.FriendApi;
import com.lantenix.util.ToastUtils;

/**
 * The answer of the dialog before a private message: code 0 opens adding a pet, code 1 asks the
 * shown user to be partners (a follow through friend.html?do=addfriends).
 */
public class AlertDialogListener implements ActionListener, JsonResponseListener {

	MasterHomeActivity activity;
	/**
	 * 0 opens the add-pet screen; every other value sends the friend request.
	 */
	int code;

	public AlertDialogListener(MasterHomeActivity activity, int code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onResult(Object... params) {
		if (code == 0) {
			activity.startActivity(new Intent(activity, AddPetOneActivity.class));
		} else {
			// Passing this routes the server reply to didSuccess and didFail below.
			FriendApi.addFriends(activity, activity.user.uid, this).send();
		}
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		// Only the in-memory user is set to 1; no view is refreshed here.
		activity.user.setIsmyfriend(1);
		ToastUtils.show("已认伙伴");
	}
}
