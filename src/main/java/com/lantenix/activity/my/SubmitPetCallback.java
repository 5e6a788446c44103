/*
 * Completes the pet save request started from PetInfoActivity.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * Ends the save of the pet form: the page closes on success, a failure shows the reason and keeps
 * the form.
 */
public class SubmitPetCallback implements JsonResponseListener {

	PetInfoActivity activity;

	public SubmitPetCallback(PetInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		// The progress dialog is dismissed first on both paths, so the user is not left behind it.
		activity.dismissDialog();
		ToastUtils.showToast(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		activity.dismissDialog();
		ToastUtils.showToast("保存成功");
		activity.finish();
	}
}
