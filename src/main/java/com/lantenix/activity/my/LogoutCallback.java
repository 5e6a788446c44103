/*
 * Response handler for the logout request on the my tab: a failure shows the server's info text as
 * a toast, and a success hands over to the activity's onLogout.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * After the server has ended the session, clears the local one and goes back to the first tab.
 */
public class LogoutCallback implements JsonResponseListener {

	MyActivity activity;

	public LogoutCallback(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.showToast(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		activity.onLogout(0);
	}
}
