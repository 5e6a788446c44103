/*
 * Entry screen that offers login and registration. The login button opens LoginMActivity, register
 * opens WritePhoneActivity, and back finishes the screen. onCreate clears the user stored in
 * UserManager. While the screen is started, it stays bound to UploadOfflineService through
 * UploadServiceConnection and unbinds in onStop.
 */
package com.lantenix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.regist.WritePhoneActivity;
import com.lantenix.manager.UserManager;
import com.lantenix.service.UploadOfflineService;
import com.lidroid.xutils.view.annotation.ViewInject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	
	 ServiceConnection serviceConnection;
	UploadOfflineService uploadService;
	@ViewInject(R.id.btn_login)
	Button loginBtn;
	@ViewInject(R.id.btn_regist)
	Button registBtn;
	@ViewInject(R.id.back)
	LinearLayout backLL;
	
	/**
	 * 绑定按钮点击事件
	 */
	private void bindClickListeners() {
		loginBtn.setOnClickListener(this);
		registBtn.setOnClickListener(this);
		backLL.setOnClickListener(this);
	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			startActivity(new Intent(this, LoginMActivity.class));
			break;
		case R.id.back:
			finish();
			break;
		case R.id.btn_regist:
			startActivity(new Intent(this, WritePhoneActivity.class));

			break;
		default:

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_login);
		// Created in onCreate, before the first onStart binds with it.
		serviceConnection=new UploadServiceConnection(this);
		bindClickListeners();
		// 用户为空
		UserManager.getInstance().setUser(null);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// BIND_AUTO_CREATE creates the service if it is not running; the matching unbind in onStop
		// keeps binds balanced across start and stop cycles.
		bindService(new Intent(getApplicationContext(), UploadOfflineService.class),serviceConnection, Context.BIND_AUTO_CREATE);
	}
	@Override
	protected void onStop() {
		super.onStop();
		unbindService(serviceConnection);
	}
}
