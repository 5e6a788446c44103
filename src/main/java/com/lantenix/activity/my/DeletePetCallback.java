/*
 * Handles the reply to deleting a pet from PetInfoActivity. The pid given at construction is the
 * one removed through DBPetHelper.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.db.DBPetHelper;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * Once the server has deleted the pet, drops it from the stored pets and closes its page.
 */
public class DeletePetCallback implements JsonResponseListener {

	PetInfoActivity activity;
	String pid;

	public DeletePetCallback(PetInfoActivity activity, String pid) {
		this.activity = activity;
		this.pid = pid;
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.showToast(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		// The local record is removed only after the server confirms, so a failure leaves it and
		// the page in place.
		DBPetHelper.delPetByPid(pid);
		activity.finish();
	}
}
