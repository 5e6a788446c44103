/*
 * Response handler for the welcome image: every success overwrites the stored value, and a failure
 * leaves the old one in place.
 */
package com.lantenix.activity.main;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ConfigManager;

/**
 * 欢迎页图片：服务器返回 data: {url, ...}，地址存为 WELCOME_IMG（退出登录时清空）
 */
class WelcomeCallBack implements JsonResponseListener {

	final MainActivity activity;

	WelcomeCallBack(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject object) {
		JSONObject data = object.getJSONObject("data");
		// A response without data stores an empty string, replacing any earlier address.
		ConfigManager.getInstance().putString("WELCOME_IMG", data == null ? "" : data.getString("url"));
	}

	@Override
	public void didFail(String url, String errorCode) {
	}
}
