package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * The partner request went out: the pet waits for the other side (status 2, the "互认" button).
 */
public class PartnerRequestCallback implements JsonResponseListener {

	PetHomeActivity activity;

	public PartnerRequestCallback(PetHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		ToastUtils.show("请求已发送");
		activity.petEntity.setRlstatus("2");
		activity.updateRelationButton();
	}
}
