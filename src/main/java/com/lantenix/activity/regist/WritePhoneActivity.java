/*
 * First registration step: reads a phone number and rejects it when empty or when
 * Tool.checkPhoneNumber fails. Otherwise it asks the server through UserApi.checkPhone and hands
 * the number to PhoneCheckCallback.
 */
package com.lantenix.activity.regist;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.util.Tool;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.net.api.UserApi;
import com.lidroid.xutils.view.annotation.ViewInject;

public class WritePhoneActivity extends BaseActivity implements OnClickListener {

	/**
	 * Assigned in onCreate before bindListeners, which needs it to be non-null.
	 */
	private ImageView nextBtn;
	@ViewInject(R.id.phone)
	EditText phoneEdit;

	private void bindListeners() {
		nextBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the next button is handled; its id is btn_right.
		case R.id.btn_right:
			String phoneNum = phoneEdit.getText().toString();
			if (StringUtils.isEmpty(phoneNum)) {
				ToastUtils.show("请输入手机号！");
				return;
			} else if (!Tool.checkPhoneNumber(phoneNum)) {
				ToastUtils.show("请输入正确的手机号！");
				return;
			}
			UserApi.getInstance().checkPhone(phoneNum, new PhoneCheckCallback(this, phoneNum), this).execute();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_write_phone);
		navBar = setupNavBar();
		navBar.setTitleText("注册");
		navBar.setLogo(R.drawable.drop_back);
		nextBtn = addRightImageButton(R.drawable.drop_btn_next);
		bindListeners();
	}
}
