/*
 * Each instance is made for one option of a push setting on PushSettingTXActivity. position picks
 * the check view to mark, and type and tag are handed to PushSettingActivity while it is still
 * open.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.manager.ActivityManager;
import com.lantenix.net.JsonResponseListener;

/**
 * Marks the chosen option once the server has stored it, and keeps the new state on the settings
 * row it came from.
 */
public class TypeUpdateCallback implements JsonResponseListener {

	PushSettingTXActivity activity;
	int position;
	String type;
	String tag;

	public TypeUpdateCallback(PushSettingTXActivity activity, int position, String type, String tag) {
		this.activity = activity;
		this.position = position;
		this.type = type;
		this.tag = tag;
	}

	/**
	 * On failure the option marked before stays marked, because nothing here changes.
	 */
	@Override
	public void didFail(String status, String info) {
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		activity.selectCheck(activity.checkViews.get(position));
		PushSettingActivity settings = (PushSettingActivity) ActivityManager.getInstance().getActivity(PushSettingActivity.class);
		if (settings != null) {
			settings.setKeyTag(type, tag);
		}
	}
}
