/*
 * Login screen offering account and password entry plus third-party sign-in, where each path ends
 * in a BindAccountApi request. Clicks go through onClick: the login button checks the two fields
 * and sends a type "0" login, while the Weibo and QQ icons start a ShareSDK authorization whose
 * onComplete posts the platform credentials through thirdLogin. handleResult takes a token string
 * delivered to the activity and sends it as a type "2" login. platformName is the shared state
 * that links a button press to the later onComplete callback.
 */
package com.lantenix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.activity.login.PaypalActivity;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.FragmentCache;
import com.lantenix.manager.UserManager;
import com.lantenix.model.UserEntity;
import com.lantenix.net.api.BindAccountApi;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

public class LoginMActivity extends BaseActivity implements View.OnClickListener,
		PlatformActionListener {

	@ViewInject(R.id.account)
	EditText accountInput;
	
	@ViewInject(R.id.password)
	EditText passwordInput;
	
	@ViewInject(R.id.btn_login)
	Button loginButton;
	
	@ViewInject(R.id.sina_btn)
	ImageView sinaButton;

	@ViewInject(R.id.qq_btn)
	ImageView qqButton;

	@ViewInject(R.id.zfb_btn)
	ImageView alipayButton;
	
	@ViewInject(R.id.txt_forget_pwd)
	TextView forgetPwdText;
	
	/**
	 * Set in onClick just before authorize; onComplete reads it to decide which platform's stored
	 * credentials to send, so it must be assigned before any authorization starts.
	 */
	private String platformName;

	/**
	 * The account login and the token login from handleResult both go through here. The activity
	 * is passed as context, and the outcome is handled by AccountLoginCallback rather than
	 * returned.
	 */
	private void requestLogin(String userName, String pwd, String type,
			String openid, String access_token) {
		BindAccountApi.getInstance()
				.login(userName, pwd, type, openid, access_token,
						new AccountLoginCallback(this), this).execute();
	}

	private void bindClickListeners() {
		loginButton.setOnClickListener(this);
		sinaButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		alipayButton.setOnClickListener(this);
		forgetPwdText.setOnClickListener(this);
	}

	/**
	 * An empty account is reported before the password is checked, so at most one toast appears;
	 * only when both fields are non-empty does the request go out, with a blank openid and token.
	 */
	private void submitLogin() {
		String account = accountInput.getText().toString();
		String password = passwordInput.getText().toString();
		if (StringUtils.isEmpty(account)) {
			ToastUtils.show("请输入账号！");
		} else if (StringUtils.isEmpty(password)) {
			ToastUtils.show("请输入密码！");
		} else {
			requestLogin(account, password, "0", "", "");
		}
	}

	/**
	 * Finishes the separate LoginActivity if one is still alive, empties the fragment cache, then
	 * finishes this screen, so no login screen is left behind.
	 */
	final void closeLoginScreens() {
		LoginActivity loginScreen = LoginActivity.getInstanse();
		if (loginScreen != null) {
			loginScreen.finish();
		}
		FragmentCache.getInstance().clear();
		this.finish();
	}

	@Override
	public void handleResult(Object obj) {
		super.handleResult(obj);
		if (obj != null) {
			// expected form: "code:<openid> access_token:<token>"
			String access_info = (String) obj;
			int openidIndex = access_info.indexOf("code:");
			int tokenIndex = access_info.indexOf("access_token:");
			// The openid runs from just after "code:" to one character before "access_token:",
			// which drops the separator; for "code:abc access_token:xyz", tokenIndex is 9 and
			// substring(5, 8) gives "abc".
			String openid = access_info.substring(openidIndex + 5,
					tokenIndex - 1);
			// 8 + 5 is the 13 characters of "access_token:", so in the same example the token
			// starts at 9 + 13 = 22 and is "xyz".
			String access_token = access_info.substring(tokenIndex + 8 + 5);
			// Type "2" marks this token login; user name and password are sent empty.
			requestLogin("", "", "2", openid, access_token);
		}
	}

	@Override
	public void onCancel(Platform plat, int action) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_login:
			submitLogin();
			break;
		case R.id.sina_btn:
			platformName = SinaWeibo.NAME;
			Platform sina = ShareSDK.getPlatform(this, SinaWeibo.NAME);
			sina.SSOSetting(true);
			sina.setPlatformActionListener(this);
			sina.authorize();
			break;
		case R.id.qq_btn:
			// The QQ button records QQ.NAME but authorizes the QZone platform; onComplete relies
			// on this pairing and looks QZone up again when it sees QQ.NAME.
			platformName = QQ.NAME;
			Platform qzone = ShareSDK.getPlatform(this, QZone.NAME);
			qzone.setPlatformActionListener(this);
			qzone.authorize();
			break;
		case R.id.zfb_btn:
			startActivity(new Intent(this, PaypalActivity.class));
			break;
		case R.id.txt_forget_pwd:
			startActivity(new Intent(this, ForgetPwdCheckPhoneActivity.class));
		default:
			break;
		}

	}

	@Override
	public void onError(Platform plat, int action, Throwable throwable) {

	}

	@Override
	public void onComplete(Platform plat, int action,
			HashMap<String, Object> res) {
		Platform platform = null;
		String type = null;
		String session_expires = "";
		// Only the Weibo and QQ branches pick a platform; session_expires is filled only for QQ
		// and stays empty for Weibo.
		if (SinaWeibo.NAME.equals(platformName)) {
			platform = ShareSDK.getPlatform(this, SinaWeibo.NAME);
			type = "weibo";
		} else if (QQ.NAME.equals(platformName)) {
			platform = ShareSDK.getPlatform(this, QZone.NAME);
			session_expires = String.valueOf(platform.getDb()
					.getExpiresTime());
			type = "qq";
		}
		// Token, user id and expiry are read from the platform's stored credentials rather than
		// from the res map passed in.
		String access_token = platform.getDb().getToken();
		String openid = platform.getDb().getUserId();
		long expires_in = platform.getDb().getExpiresIn();

		// Exactly one of the two flags ends up "1": is_register when a user is already signed in,
		// not_register otherwise.
		UserEntity user = UserManager.getInstance().getCurrentUser();
		String not_register = "0";
		String is_register = "0";
		if(user!=null){
			is_register="1";
		}else{
			not_register="1";
		}
		
		BindAccountApi
				.getInstance()
				.thirdLogin(openid, access_token, String.valueOf(expires_in),
						session_expires, type, is_register, not_register,
						new ThirdLoginCallback(this), this).execute();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The nav bar is set up before the content layout, and listeners are bound last, once the
		// layout has supplied the views.
		this.navBar = setupNavBar();
		this.navBar.setTitleText("登录");
		this.navBar.setLogo(R.drawable.drop_back);
		this.setContentLayout(R.layout.layout_login_two);
		bindClickListeners();
	}
}
