/*
 * Next-button handler on the phone-check screen: it trims the entered phone number and opens
 * ForgetPwdActivity with it under the "phone" extra.
 */
package com.lantenix.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lantenix.util.ToastUtils;

/**
 * 下一步：带着手机号进入第二步（发送验证码、重设密码）
 */
class CheckPhoneNextListener implements View.OnClickListener {
	final ForgetPwdCheckPhoneActivity activity;

	CheckPhoneNextListener(ForgetPwdCheckPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneEdt.getText().toString().trim();
		// Because the text was trimmed, an entry of only spaces counts as empty; it shows a prompt
		// and goes no further.
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.show("请输入手机号");
			return;
		}
		Intent intent = new Intent(activity, ForgetPwdActivity.class);
		// SendCodeClickListener reads the number back from this "phone" extra when it sends the
		// code.
		intent.putExtra("phone", phone);
		activity.startActivity(intent);
	}
}
