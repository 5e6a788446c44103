/*
 * Network callback for the comment fetch of StoryPinlunActivity. The dialog closes on both paths,
 * and only a success passes the reply to onCommentsLoaded, so a failure leaves the list as it was.
 */
package com.lantenix.activity.story;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.NetCallback;

/**
 * The comments newer than the newest shown, fetched after one is sent; they go on top of the list.
 */
public class CommentsCallback implements NetCallback {
	StoryPinlunActivity activity;

	public CommentsCallback(StoryPinlunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		activity.dismissDialog();
		activity.onCommentsLoaded(json);
	}

	@Override
	public void didFail(String url, String message) {
		activity.dismissDialog();
	}
}
