/*
 * Parses "data" into the screen's entity list, which CountdownTask also walks, and redraws. The
 * first successful load starts the once-a-second countdown.
 */
package com.lantenix.activity.find.one;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.one.OneDiscountEntity;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * Shows the discounted goods and starts their countdown, once.
 */
class OneDiscountListCallback implements NetCallback {

	final OneDiscountActivity activity;

	OneDiscountListCallback(OneDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		List<OneDiscountEntity> list = JSON.parseArray(json.getString("data"), OneDiscountEntity.class);
		// Cleared even when parsing gives null, so a reload with no goods empties the list.
		activity.entities.clear();
		if (list != null) {
			activity.entities.addAll(list);
		}
		activity.adapter.notifyDataSetChanged();
		// The started flag stops later loads from posting the task again; a second post would make
		// it tick twice a second.
		if (!activity.started) {
			activity.started = true;
			activity.handler.postDelayed(activity.countdownTask, 1000);
		}
	}

	@Override
	public void didFail(String url, String message) {
	}
}
