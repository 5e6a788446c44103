/*
 * Second step of a password reset. onCreate shows the number from the "phone" extra, disables the
 * send button and immediately requests a verification code for that number. The confirm button in
 * the navigation bar validates the code and the new password, then submits them with the phone
 * number. SendCodeCallback, ResetPwdCallback and ForgetPwdHandler receive this activity to handle
 * the replies, and timer is cancelled when the screen is destroyed.
 */
package com.lantenix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.util.ToastUtils;
import com.lantenix.net.ApiClient.AppUpdateRequest;
import com.lantenix.net.ApiClient.BindAccountApi;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Timer;

public class ForgetPwdActivity extends BaseActivity  {

	@ViewInject(R.id.edt_code)
	EditText codeEdt;// 验证码
	@ViewInject(R.id.edt_new_pwd)
	EditText newPwdEdt;// 新密码
	ImageView nextBtn;// 下一步按钮
	@ViewInject(R.id.txt_phone_num)
	TextView phoneTV;// 验证码接收号码
	@ViewInject(R.id.btn_send)
	TextView sendBtn;// 发送验证码按钮
	Timer timer;
	int num = 60;
	public Handler handler = new ForgetPwdHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_forgetpwd);
		navBar = setupNavBar();
		navBar.setTitleText("忘记密码(2/2)");// 设置标题
		navBar.setLogo(R.drawable.drop_back);// 后退按钮
		nextBtn = addRightImageButton(R.drawable.drop_btn_ok);// 下一步按钮
		phoneTV.setText(getIntent().getStringExtra("phone"));// 设置要接收验证码的号码
		// Disabled before the first request is sent, so the code cannot be requested again until
		// something re-enables the button.
		sendBtn.setEnabled(false);// 禁用发送验证码按钮
		sendVerifyCode(getIntent().getStringExtra("phone"));
		nextBtn.setOnClickListener(new NextClickListener(this));
		sendBtn.setOnClickListener(new SendCodeClickListener(this));

	}

	/**
	 * 验证输入
	 * 
	 * @return
	 */
	private boolean validateInput() {
		boolean isInputOK = false;
		if (TextUtils.isEmpty(codeEdt.getText())) {// 检查验证码
			ToastUtils.show( "请输入验证码");

		} else if (TextUtils.isEmpty(newPwdEdt.getText())) {// 检查新密码
			ToastUtils.show( "请输入新密码");

		} else if (newPwdEdt.getText().toString().length() > 16
				|| newPwdEdt.getText().toString().length() < 4) {// 检查密码长度
			ToastUtils.show( "密码长度为4位到16位之间");

		} else {
			isInputOK = true;
		}
		return isInputOK;
	}

	public void sendVerifyCode(String account) {
		AppUpdateRequest.getInstance().request(account,
				new SendCodeCallback(ForgetPwdActivity.this), this).send();
	}

	/**
	 * Sends nothing when validation fails.
	 */
	public void resetPassword() {
		if (validateInput()) {
			String account = getIntent().getStringExtra("phone");
			String verifyCode = codeEdt.getText().toString();
			String pwd = newPwdEdt.getText().toString();
			BindAccountApi.getInstance()
					.request(account, verifyCode, pwd,
							new ResetPwdCallback(ForgetPwdActivity.this), this)
					.send();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops its scheduled tasks from running after the screen is gone.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
