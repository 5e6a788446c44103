/*
 * Checks the phone input and, when it is not empty, calls loadRecords on HealthManagerActivity
 * with the current time and the trimmed phone.
 */
package com.lantenix.activity.my;

import android.view.View;
import android.widget.EditText;

import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;

/**
 * Asks for a code for the typed phone number.
 */
public class HealthSendCodeListener implements View.OnClickListener {

	HealthManagerActivity activity;
	EditText phoneEditText;

	public HealthSendCodeListener(HealthManagerActivity activity, EditText phoneEditText) {
		this.activity = activity;
		this.phoneEditText = phoneEditText;
	}

	@Override
	public void onClick(View v) {
		String phone = phoneEditText.getText().toString().trim();
		// An empty phone stops here after the toast, so loadRecords is never called.
		if (StringUtils.isEmpty(phone)) {
			ToastUtils.show("请输入手机号");
			return;
		}
		// The time is passed as whole seconds in text form: 12345 ms since the epoch would become
		// "12".
		activity.loadRecords(String.valueOf(System.currentTimeMillis() / 1000), phone);
	}
}
