/*
 * Fills a CCSlidingPlayView from an ad-list reply, one image per GGEntity in the reply's data
 * array, each built by activity.createSlidingImage. A missing or empty list is routed to didFail,
 * which adds a single image built from a null entity, so the view always gets at least one child.
 * flag and resourceId are passed through to createSlidingImage unchanged.
 */
package com.lantenix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.GGEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.view.CCSlidingPlayView;

import java.util.List;

/**
 * 轮播图配置的回复：每个广告一张图；没有广告或请求失败时按 flag 显示默认图或隐藏
 */
class ImageLoadCallback implements JsonResponseListener {
	final BaseActivity activity;
	final CCSlidingPlayView slidingPlayView;
	final boolean flag;
	final int resourceId;

	ImageLoadCallback(BaseActivity activity, CCSlidingPlayView slidingPlayView, boolean flag, int resourceId) {
		this.activity = activity;
		this.slidingPlayView = slidingPlayView;
		this.flag = flag;
		this.resourceId = resourceId;
	}

	@Override
	public void didSuccess(String url, JSONObject object) {
		List<GGEntity> list = JSON.parseArray(object.getString("data"), GGEntity.class);
		if (list == null || list.isEmpty()) {
			// No server error exists here, so errorCode is passed as null.
			didFail(url, null);
			return;
		}
		for (GGEntity entity : list) {
			slidingPlayView.addView(activity.createSlidingImage(entity, slidingPlayView, flag, resourceId));
		}
	}

	@Override
	public void didFail(String url, String errorCode) {
		slidingPlayView.addView(activity.createSlidingImage(null, slidingPlayView, flag, resourceId));
	}
}
