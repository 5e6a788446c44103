/*
 * Response handler for the partner add request on a pet's home page. Failure toasts the server's
 * info; success toasts a fixed notice and asks for the pet's details again.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.api.ApiClient;
import com.lantenix.util.ToastUtils;

/**
 * The partner change went out: the pet is loaded again, so the button shows the relation the server
 * now holds.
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
		ToastUtils.show("已认伙伴");
		// Uses the pid of the current petEntity, which PetDetailCallback then replaces with the
		// fresh copy.
		ApiClient.getInstance().requestPetDetail(activity.petEntity.getPid(), new PetDetailCallback(activity), activity).send();
	}
}
