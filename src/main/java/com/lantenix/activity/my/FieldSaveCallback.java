/*
 * Completes the save of one profile field on MasterHomeEditActivity. The value and field are
 * captured when the request is made, and the dialog is dismissed on either outcome.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * Once one profile field is stored, keeps the new value on the current user and shows it.
 */
public class FieldSaveCallback implements JsonResponseListener {

	MasterHomeEditActivity activity;
	String value;
	String field;

	public FieldSaveCallback(MasterHomeEditActivity activity, String value, String field) {
		this.activity = activity;
		this.value = value;
		this.field = field;
	}

	@Override
	public void didFail(String status, String info) {
		activity.dismissDialog();
		ToastUtils.showToast(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		activity.dismissDialog();
		// Only birth and gender are handled; for any other field the dialog closes but nothing is
		// kept locally.
		if ("birth".equals(field)) {
			activity.currentUser.birth = value;
			activity.birthText.setText(value);
			// birth also updates the visible text and the arrow, while gender only updates the
			// model.
			activity.updateBirthdayArrow(value);
		} else if ("gender".equals(field)) {
			activity.currentUser.gender = value;
		}
	}
}
