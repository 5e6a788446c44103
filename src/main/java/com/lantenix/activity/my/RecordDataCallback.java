/*
 * Response handler for the health history: data is parsed into HealthRecordEntity items that
 * replace records, then the adapter redraws.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.my.HealthRecordEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

import java.util.List;

/**
 * Lists the dates the server keeps for the pet's 驱虫 or 免疫 history.
 */
public class RecordDataCallback implements JsonResponseListener {

	HealthRecordActivity activity;

	public RecordDataCallback(HealthRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		List<HealthRecordEntity> list = JSON.parseArray(result.getString("data"), HealthRecordEntity.class);
		// Cleared before the null check, so empty or missing data shows an empty list, not the old
		// dates.
		activity.records.clear();
		if (list != null) {
			activity.records.addAll(list);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
