/*
 * Handles the reply to the friend request sent from RecommendPetsActivity. A failure toasts the
 * server's info; a success toasts and finishes the activity.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * The picked pets are now friends: the page closes.
 */
public class AddFriendsCallback implements JsonResponseListener {

	RecommendPetsActivity activity;

	public AddFriendsCallback(RecommendPetsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		ToastUtils.show("添加成功");
		activity.finish();
	}
}
