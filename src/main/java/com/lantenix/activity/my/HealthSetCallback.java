/*
 * Reply listener for saving a reminder date. On success it calls loadHealthData, so the rows are
 * fetched from the server again.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * Reloads the reminders once a date is saved.
 */
public class HealthSetCallback implements JsonResponseListener {

	HealthManagerActivity activity;

	public HealthSetCallback(HealthManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		activity.loadHealthData();
	}
}
