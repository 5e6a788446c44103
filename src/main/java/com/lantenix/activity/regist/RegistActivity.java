/*
 * Final registration form: it shows the phone number handed over in the launching intent and
 * collects an SMS code, a nickname, a password and an optional invitation code. It validates these
 * in a fixed order, then sends a register request together with the device's Android ID. The
 * get-code button requests an SMS code for the shown number, and the agreement text opens a web
 * page. A countdown timer is built in initViews and cancelled in onDestroy; onCreate runs
 * initViews before bindListeners.
 */
package com.lantenix.activity.regist;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.WebViewActivity;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.net.api.UserApi;
import com.lantenix.net.api.AppUpdateRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RegistActivity extends BaseActivity implements OnClickListener {

	private ImageView rightButton;
	@ViewInject(R.id.phone_txt)
	TextView phoneTxt;
	@ViewInject(R.id.code)
	EditText codeEdit;
	@ViewInject(R.id.nick)
	EditText nickEdit;
	@ViewInject(R.id.pwd)
	EditText pwdEdit;
	@ViewInject(R.id.yqm)
	EditText inviteCodeEdit;
	@ViewInject(R.id.get_code)
	Button getCodeBtn;
	@ViewInject(R.id.already_read_agreement_checkbox)
	CheckBox agreementCheckBox;
	@ViewInject(R.id.user_agreement)
	TextView userAgreementTxt;
	/**
	 * Spans 90 seconds in 1-second ticks; it is built in initViews and cancelled and cleared in
	 * onDestroy.
	 */
	RegistCountDownTimer countDownTimer;

	@Override
	public void onClick(View v) {

		// One listener serves the next button (its id is btn_right), the get-code button and the
		// agreement text.
		switch (v.getId()) {
		case R.id.btn_right:
			// Checks stop at the first failure and show one toast, in this order: phone, code,
			// nickname, nickname length, password, password length, agreement. Lengths count
			// UTF-16 chars, so a 2–10 char nickname and a 4–16 char password pass, and "abc" as a
			// password is rejected.
			if (StringUtils.isEmpty(phoneTxt.getText().toString())) {
				ToastUtils.show("请输入手机号！");
				return;
			} else if (StringUtils.isEmpty(codeEdit.getText().toString())) {
				ToastUtils.show("请输入验证码！");
				return;
			} else if (StringUtils.isEmpty(nickEdit.getText().toString())) {
				ToastUtils.show("请输入昵称！");
				return;
			} else if (nickEdit.getText().toString().length() > 10 || nickEdit.getText().toString().length() < 2) {
				ToastUtils.show("主人昵称长度在2位到10位之间");
				return;
			} else if (StringUtils.isEmpty(pwdEdit.getText().toString())) {
				ToastUtils.show("请输入密码！");
				return;
			} else if (pwdEdit.getText().toString().length() > 16 || pwdEdit.getText().toString().length() < 4) {
				ToastUtils.show("密码长度为4位到16位之间");
				return;
			} else if (!agreementCheckBox.isChecked()) {
				ToastUtils.show("请勾选用户协议！");
				return;
			}
			
			// ANDROID_ID from Settings.Secure is sent with the registration to identify the
			// device.
			String deviceID = Settings.Secure.getString(getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID); 
			
			// May be empty; unlike the other fields, the invitation code is never checked.
			String invitationCode = inviteCodeEdit.getText().toString();
			UserApi.getInstance().register(nickEdit.getText().toString(), pwdEdit.getText().toString(), invitationCode,
					pwdEdit.getText().toString(), codeEdit.getText().toString(), phoneTxt.getText().toString(), deviceID,
					new RegisterCallback(this), this).execute();
			break;
		case R.id.get_code:
			// Sends the phone text as it is; this path has no emptiness check.
			AppUpdateRequest.getInstance().sendCode(phoneTxt.getText().toString(), new GetCodeCallback(this), this).execute();
			break;
		case R.id.user_agreement:
			Intent i = new Intent(this, WebViewActivity.class);
			i.putExtra("url", "http://api.app.example/v2/html.html?do=agreement");
			startActivity(i);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_regist);
		navBar = setupNavBar();
		navBar.setTitleText("注册");
		navBar.setLogo(R.drawable.drop_back);
		rightButton = addRightImageButton(R.drawable.drop_btn_next);
		initViews();
		bindListeners();
	}

	private void initViews() {
		// 90000 ms in total, with onTick every 1000 ms.
		countDownTimer = new RegistCountDownTimer(this, 90000, 1000);
		Intent i = getIntent();
		String phoneNum = i.getStringExtra("phone");
		phoneTxt.setText(phoneNum);
		// Draws the agreement text underlined so it reads as a link.
		userAgreementTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}

	private void bindListeners() {
		rightButton.setOnClickListener(this);
		getCodeBtn.setOnClickListener(this);
		userAgreementTxt.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Cancelling before super.onDestroy stops further ticks, and nulling the field means a
		// repeated call does nothing.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}
}
