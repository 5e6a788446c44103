/*
 * Shows a toast with the result of a collect request from StoryContentActivity. On success the
 * text comes from the reply's "errorMsg" field; on failure it is the info the network layer
 * passes.
 */
package com.lantenix.activity.story;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * Result of collecting the story shown in the reader.
 */
public class CollectResponseListener implements JsonResponseListener {
	StoryContentActivity activity;

	public CollectResponseListener(StoryContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		ToastUtils.show(result.getString("errorMsg")); // what the server did: collected, or the collect taken back
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}
}
