/*
 * Response handler that replaces the detail screen's mainEntity with the one parsed from
 * data.photos and rebinds the detail views from it.
 */
package com.lantenix.activity.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.MainEntity;
import com.lantenix.net.JsonResponseListener;

/**
 * 查看最新图片：把服务器上这条帖子的最新内容填回详情
 */
class NewImageCallback implements JsonResponseListener
{
	final MainDetailActivity activity;

	NewImageCallback(MainDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json)
	{
		JSONObject data = json.getJSONObject("data");
		// Without data or photos the detail keeps the entity it already had.
		if (data == null || data.getString("photos") == null) {
			return;
		}
		activity.mainEntity = JSON.parseObject(data.getString("photos"), MainEntity.class);
		activity.bindDetail();
	}

	@Override
	public void didFail(String url, String message)
	{
	}
}
