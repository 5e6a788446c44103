package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * The partner relation changed: the server's answer names the new relation (rltypename), shown
 * on the button with status 1.
 */
public class PartnerAddCallback implements JsonResponseListener {

	PetHomeActivity activity;

	public PartnerAddCallback(PetHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		JSONObject data = result.getJSONObject("data");
		activity.petEntity.setRlstatus("1");
		if (data != null && data.getString("rltypename") != null) {
			activity.petEntity.setRltypename(data.getString("rltypename"));
		}
		activity.updateRelationButton();
	}
}
