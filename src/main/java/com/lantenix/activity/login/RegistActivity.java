/*
 * Runs the registration screen. On creation it fills in the phone number from the intent and at
 * once requests a registration code. On success a Handler reposts CountDownRunnable each second to
 * run a resend countdown. isClick decides whether code-button taps are accepted, and isLoop
 * decides whether the label may change; the request callbacks and the countdown update both. The
 * right button checks the phone, the code and a password of at least six characters, then calls
 * doRegister. On success doRegister logs in, opens CompleteUserInfoActivity, posts the close-login
 * and refresh events, stops the countdown and finishes.
 */
package com.lantenix.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.RegisterRequests;
import com.lantenix.ottoevent.CloseLoginEvent;
import com.lantenix.ottoevent.RefreshUserDataEvent;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;
import com.umeng.analytics.MobclickAgent;

public class RegistActivity extends BaseActivity {
	@Bind(R.id.edt_phone)
	EditText edt_phone;
	@Bind(R.id.edt_code)
	EditText edt_code;
	@Bind(R.id.edt_pwd)
	EditText edt_pwd;
	@Bind(R.id.txt_code)
	TextView txt_code;
	/**
	 * Seconds left in the countdown. After a successful send the label shows 59, and each tick
	 * lowers it by one, down to 0; the next tick resets it to 59.
	 */
	int downTime = 59;
	/**
	 * Whether a tap on txt_code may request a code; it is cleared before each request and set
	 * again on failure or when the countdown ends.
	 */
	boolean isClick = true;
	/**
	 * While false, setTxtCodeState returns without doing anything; a successful send sets it true
	 * and a successful registration sets it false.
	 */
	boolean isLoop = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this, R.layout.activity_regiest);
		setTabTitleTxt("注册");
		getBtn_right().setText("下一步");
		Intent intent = getIntent();
		String phone = intent.getStringExtra("phone");
		//登录时获取该信息进行注册
		avater = intent.getStringExtra("avater");
		gender = intent.getStringExtra("gender");
		edt_phone.setText(phone);
		initEvent();
		// Blocks taps on the code button while this automatic first request is pending.
		isClick = false;
		sendCode();
	}
	
	
	final void sendCode(){
		showLoadingDialog();
		RegisterRequests.sendRegisterCode(getActivity(), edt_phone.getText().toString(), new JsonResponseListener() {
			
			@Override
			public void didSuccess(String key, JSONObject json) {
				hideLoadingProgress();
				// A new runnable on each success; executeDownTime posts whatever this field holds,
				// and doRegister's success removes it by the same reference.
				countDownRunnable = new CountDownRunnable();
				isLoop = true;
				setTxtCodeState(1);
				executeDownTime();
			}
			
			@Override
			public void didFail(String code, String msg) {
				hideLoadingProgress();
				// If no send has succeeded yet, isLoop is still false, so setTxtCodeState below
				// returns at once and only this line enables taps again.
				isClick = true;
				setTxtCodeState(0);
			}
		}).execute();
	}
	/**
	 * 0 shows the idle label, anything else shows "sent" plus downTime, e.g. "短信已发送58". Also sets
	 * isClick to whether type is 0.
	 */
	final void setTxtCodeState(int type){
		// Before any successful send, the label stays as it is and isClick keeps its current
		// value.
		if(!isLoop)return;
		if(type==0){
			txt_code.setText("获取验证码");
			txt_code.setBackgroundResource(R.drawable.circle_lightred_none_bg);
			txt_code.setTextColor(ColorUtil.getColor(getActivity(), R.color.tab_select));
		}else{
			txt_code.setBackgroundResource(R.drawable.circle_black_none_bg);
			txt_code.setTextColor(ColorUtil.getColor(getActivity(), R.color.txt_normal_light));
			txt_code.setText("短信已发送"+downTime);
		}
		// isClick is true only at the idle label, so taps during the countdown are ignored.
		isClick = type==0;
		// Runs after every background change, so both label states end up with 5dp horizontal
		// padding.
		int dp5 = ViewUtil.dip2px(getActivity(), 5);
		txt_code.setPadding(dp5, 0, dp5, 0);
	}
	public void doRegister(){
		showLoadingDialog();
		Intent intent = getIntent();
		String moid = intent.getStringExtra("moid");
		String type = intent.getStringExtra("type");
		// The button stays disabled until one of the callbacks enables it again, so a second
		// submit cannot start while one is pending.
		getBtn_right().setEnabled(false);
		MobclickAgent.onEvent(getActivity(), "event_regist");
		final String nickname = intent.getStringExtra("nickname");
		RegisterRequests.submitRegister(getActivity(),nickname, edt_pwd.getText().toString(),
				edt_code.getText().toString(),edt_phone.getText().toString(), moid, type,
				avater, gender,
				new UploadCallback() {
					
					@Override
					public void uploadSucess(CookieRequest upload, JSONObject json) {
						hideLoadingProgress();
						getBtn_right().setEnabled(true);
						// The response json goes to doLogin before the next screen starts and
						// before the events below are posted.
						XUserMannager.getInstance().doLogin(json);
						Intent intentComplete = new Intent(RegistActivity.this, CompleteUserInfoActivity.class);
						intentComplete.putExtra("avater", avater);
						intentComplete.putExtra("gender", gender);
						intentComplete.putExtra("nickname", nickname);
						startActivity(intentComplete);
						BusProvider.getInstance().post(new CloseLoginEvent());
						BusProvider.getInstance().post(new RefreshUserDataEvent());
						// Removes any pending tick so it does not run after finish; setting isLoop
						// to false also turns any later setTxtCodeState into a no-op.
						handler.removeCallbacks(countDownRunnable);
						isLoop = false;
						TabActivity.getInstanse().doLoginIn();
						finish();
					}
					
					@Override
					public void uploadProgress(String key, CookieRequest upload, long total, long num) {}
					
					@Override
					public void uploadFail(CookieRequest upload, JSONObject json) {
						hideLoadingProgress();
						getBtn_right().setEnabled(true);
					}
					
					@Override
					public void allUploadComplate(int size) {}
				}).execute();
	}
	
	/**
	 * Returns true when the field has text; for example, a length of 3 gives true and an empty
	 * field gives false.
	 */
	public boolean checkEdtIsEmpty(EditText edt) {
		return edt.getText().length() > 0;
	}
	
	/**
	 * Checks only that the field is not empty, not the number's format.
	 */
	public boolean checkPhone() {
		return edt_phone.getText().length() > 0;
	}
	CountDownRunnable countDownRunnable;
	/**
	 * Built when the activity is constructed on the main thread, so the runnables posted here run
	 * on that thread's looper.
	 */
	Handler handler = new Handler(){
		@Override
		public void dispatchMessage(android.os.Message msg) {
			super.dispatchMessage(msg);
		};
	};
	class CountDownRunnable implements Runnable{

		@Override
		public void run() {
			// At 0 the label goes back to idle, which enables taps again, and downTime resets;
			// nothing is reposted, so the loop stops here.
			if(downTime<=0){
				setTxtCodeState(0);
				downTime = 59;
			}else{
				downTime--;
				setTxtCodeState(1);
				executeDownTime();
			}
		}
	}
	public void executeDownTime(){
		// Schedules a single tick; each tick that is not the last calls this again, giving
		// one-second steps.
		handler.postDelayed(countDownRunnable, 1000);
	}
	public void initEvent(){
		txt_code.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Taps are dropped while a request is pending or a countdown is running.
				if(!isClick){
					return;
				}
				if(!checkPhone()){
					ToastUtil.getInstance().showToast(getActivity(), "请输入手机号");
				}else{
					isClick = false;
					sendCode();
				}
			}
		});
		getBtn_right().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checks run in order and toast the hint of the first empty field; a 5-character
				// password passes the empty check but fails the length check.
				if(!checkEdtIsEmpty(edt_phone)){
					ToastUtil.getInstance().showToast(getActivity(), edt_phone.getHint().toString());
				}else if(!checkEdtIsEmpty(edt_code)){
					ToastUtil.getInstance().showToast(getActivity(), edt_code.getHint().toString());
				}else if(!checkEdtIsEmpty(edt_pwd)){
					ToastUtil.getInstance().showToast(getActivity(), edt_pwd.getHint().toString());
				}else if(edt_pwd.getText().length()<6){
					ToastUtil.getInstance().showToast(getActivity(), "密码长度不能少于6位");
				}else{
					doRegister();
				}
			}
		});
	}
	/**
	 * Avatar and gender from the launching intent, sent both to the register request and to
	 * CompleteUserInfoActivity.
	 */
	String avater,gender;

}
