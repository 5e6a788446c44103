/*
 * Binds a phone number to the account in two steps: the user requests a verification code for the
 * number, then submits the number with the code. Both buttons are wired by xUtils @OnClick
 * annotations. Each checks only that the needed fields are non-empty before calling the account or
 * update API, and the callbacks handle the outcome.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.net.api.AccountApi;
import com.lantenix.net.api.AppUpdateRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class BindPhoneActivity extends BaseActivity{
	
	@ViewInject(R.id.input_my_phone)
	EditText phoneInput;
	@ViewInject(R.id.input_code)
	EditText codeInput;
	
	public void bindPhone(String phone,String code)
	{
		// In this API the code comes before the phone; the callback also keeps the phone number.
		AccountApi.getInstance().bindPhone(code, phone, new BindCallback(this,phone), this).execute();
	}
	
	public void sendVerifyCode(String phone)
	{
		AppUpdateRequest.getInstance().sendVerifyCode(phone, new SendCodeCallback(this), this).execute();
	}
	
	@OnClick(R.id.btn_confirm)
	public void onBindClick(View v){
		   // The phone is checked first, so when both fields are empty only the phone prompt is
		   // shown.
		   if( StringUtils.isEmpty(phoneInput.getText().toString())) {
			   ToastUtils.show("请输入手机号码");
			   return;
		   }
		   else if(StringUtils.isEmpty(codeInput.getText().toString())) {
			   ToastUtils.show("请输入验证码");
			   return ;
		   }
		   else {
			   bindPhone(phoneInput.getText().toString(),codeInput.getText().toString());
		   }
	}
	@OnClick(R.id.txt_btn_press)
	public void onSendCodeClick(View v){
		if( StringUtils.isEmpty(phoneInput.getText().toString())) {
			   ToastUtils.show("请输入手机号码");
			   return;
		}
		else {
           sendVerifyCode(phoneInput.getText().toString());
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_my_bind_phone);
		navBar = setupNavBar();
		navBar.setTitleText("绑定手机号");
		navBar.setLogo(R.drawable.drop_back);
	}
}
