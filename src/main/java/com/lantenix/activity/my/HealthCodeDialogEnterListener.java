/*
 * This one object is both the confirm button's click listener and the bind request's reply
 * listener. onClick trims both inputs, checks the phone first and the code second, then sends
 * RegisterRequests.bindPhone with this as the callback. A success closes the activity's dialog and
 * hides its footer, while a failure leaves both open.
 */
package com.lantenix.activity.my;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.RegisterRequests;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;

/**
 * Binds the typed phone with its code, so the reminders reach that phone; the dialog and the
 * footer go away once it is bound.
 */
public class HealthCodeDialogEnterListener implements View.OnClickListener, JsonResponseListener {

	HealthManagerActivity activity;
	EditText codeEditText;
	EditText phoneEditText;

	public HealthCodeDialogEnterListener(HealthManagerActivity activity, EditText codeEditText, EditText phoneEditText) {
		this.activity = activity;
		this.codeEditText = codeEditText;
		this.phoneEditText = phoneEditText;
	}

	@Override
	public void onClick(View v) {
		String phone = phoneEditText.getText().toString().trim();
		String code = codeEditText.getText().toString().trim();
		// Each check toasts and returns early, so only the first missing input is reported.
		// Trimming first means spaces alone count as empty.
		if (StringUtils.isEmpty(phone)) {
			ToastUtils.show("请输入手机号");
			return;
		}
		if (StringUtils.isEmpty(code)) {
			ToastUtils.show("请输入验证码");
			return;
		}
		RegisterRequests.bindPhone(activity, phone, code, "1", this).execute();
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		ToastUtils.show("绑定成功");
		// The dialog is dismissed before the footer is hidden; both belong to the activity.
		activity.dialog.dismiss();
		activity.footerView.setVisibility(View.GONE);
	}
}
