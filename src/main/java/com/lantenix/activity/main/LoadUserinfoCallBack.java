/*
 * Handler for the user-info request: on success the response's data object goes to
 * XUserMannager.doLogin, and a failure is ignored.
 */
package com.lantenix.activity.main;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.manager.XUserMannager;

/**
 * 启动时取回的用户资料：更新到本地缓存
 */
class LoadUserinfoCallBack implements JsonResponseListener {

	final MainActivity activity;

	LoadUserinfoCallBack(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject object) {
		XUserMannager.getInstance().doLogin(object.getJSONObject("data"));
	}

	@Override
	public void didFail(String url, String errorCode) {
	}
}
