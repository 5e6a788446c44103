/*
 * Parses the PK detail into the screen's pkInfo and draws its title and timeline. It then queues
 * the heat photo load, which runs only after pkInfo is set.
 */
package com.lantenix.activity.find.pk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.pk.PkInfo;
import com.lantenix.net.NetCallback;

/**
 * Shows the loaded PK: its title block and its timeline; then the heat photos can load.
 */
class HeatRematchInfoCallback implements NetCallback {

	final HeatRematchActivity activity;

	HeatRematchInfoCallback(HeatRematchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		PkInfo info = JSON.parseObject(json.getString("data"), PkInfo.class);
		// With no answer or no info block, nothing is drawn and loadHeatPhoto is never queued, so
		// it never runs without pkInfo.
		if (info == null || info.getInfo() == null) {
			return;
		}
		activity.pkInfo = info;
		activity.showInfoTitle(info.getInfo());
		activity.showTimeline(info.getTimeline());
		// the pager makes its pages at its first layout, which may come after this answer
		activity.tabView.post(new Runnable() {
			@Override
			public void run() {
				activity.loadHeatPhoto();
			}
		});
	}

	@Override
	public void didFail(String url, String message) {
	}
}
