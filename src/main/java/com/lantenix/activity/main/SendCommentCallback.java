/*
 * Handler for the comment-send request: both outcomes dismiss the progress dialog, and a success
 * passes the whole response to onCommentsLoaded.
 */
package com.lantenix.activity.main;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;

/**
 * The server answers a sent comment with the comments newer than the newest one shown, the sent
 * one among them; they go on top of the list.
 */
class SendCommentCallback implements JsonResponseListener
{
	final MainDetailActivity activity;

	SendCommentCallback(MainDetailActivity mainDetailActivity)
	{
		activity = mainDetailActivity;
	}

	@Override
	public void didSuccess(String url, JSONObject json)
	{
		activity.dismissDialog();
		activity.onCommentsLoaded(json);
	}

	@Override
	public void didFail(String url, String message)
	{
		activity.dismissDialog();
	}

}
