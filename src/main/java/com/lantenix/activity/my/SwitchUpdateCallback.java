/*
 * Each instance is made for one switch change on PushSettingActivity and holds the image view and
 * the state it had before the request.
 */
package com.lantenix.activity.my;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;

/**
 * Flips the switch once the server has stored the new state; on failure it keeps the old one.
 */
public class SwitchUpdateCallback implements JsonResponseListener {

	PushSettingActivity activity;
	ImageView imgView;
	String currState;

	public SwitchUpdateCallback(PushSettingActivity activity, ImageView imgView, String currState) {
		this.activity = activity;
		this.imgView = imgView;
		this.currState = currState;
	}

	@Override
	public void didFail(String status, String info) {
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		// The new state is the opposite of currState: false when it was "open", true for any other
		// value, including null.
		activity.setSwitchState(imgView, !"open".equals(currState));
	}
}
