/*
 * Handles the answer to a partner request sent from a pet's home page. On failure the server's
 * info is toasted; on success a fixed notice is toasted and the pet is requested again.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.api.ApiClient;
import com.lantenix.util.ToastUtils;

/**
 * The partner request went out: the pet is loaded again, so the button shows the relation the server
 * now holds.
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
		// PetDetailCallback swaps in a new petEntity and redraws the relation button and friend
		// count from it.
		ApiClient.getInstance().requestPetDetail(activity.petEntity.getPid(), new PetDetailCallback(activity), activity).send();
	}
}
