/*
 * Response handler for the likes request of the detail screen: it parses data.zan into ZanEntity
 * objects, stores them in the activity's zanList and redraws the likers row.
 */
package com.lantenix.activity.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.main.ZanEntity;
import com.lantenix.net.JsonResponseListener;

import java.util.ArrayList;

/**
 * Shows who liked the post: the likes replace the placeholder that the detail shows until they
 * arrive.
 */
class CommentsCallback implements JsonResponseListener
{
	final MainDetailActivity activity;
	final String commentType;

	CommentsCallback(MainDetailActivity mainDetailActivity, String commentType)
	{
		activity = mainDetailActivity;
		this.commentType = commentType;
	}

	@Override
	public void didSuccess(String url, JSONObject json)
	{
		JSONObject data = json.getJSONObject("data");
		// A response without data leaves the earlier zanList and view as they were.
		if (data == null) {
			return;
		}
		activity.zanList = (ArrayList<ZanEntity>) JSON.parseArray(data.getString("zan"), ZanEntity.class);
		activity.refreshZanView();
	}

	@Override
	public void didFail(String url, String message)
	{
	}

}
