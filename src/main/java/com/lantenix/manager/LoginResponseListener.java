/*
 * Finishes a third-party login once the server answers. The values captured by LoginMessageHandler
 * are kept so that, when the response has no linked user, they can be forwarded to
 * VerificationPhoneNumActivity along with the server's moid and the manager's type. When a user is
 * present, the response is passed to XUserMannager as a login, a RefreshUserDataEvent is posted,
 * TabActivity switches to its logged-in state, and LoginActivity closes.
 */
package com.lantenix.manager;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.activity.login.VerificationPhoneNumActivity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.ottoevent.RefreshUserDataEvent;
import com.lantenix.util.StrUtil;
import com.umeng.analytics.MobclickAgent;

class LoginResponseListener implements JsonResponseListener {
	final LoginMessageHandler handler;
	final String uid, accessToken;
	final long expiresIn;
	final String refreshToken;
	final String platformName;

	LoginResponseListener(LoginMessageHandler handler, String uid,
			String accessToken, long expiresIn, String refreshToken,
			String platformName) {
		this.handler = handler;
		this.uid = uid;
		this.accessToken = accessToken;
		this.expiresIn = expiresIn;
		this.refreshToken = refreshToken;
		this.platformName = platformName;
	}

	@Override
	public void didFail(String url, String msg) {
		// Failure only hides the dialog and gives no message or callback.
		if(handler.manager.loadDialog!=null){
			handler.manager.loadDialog.dismiss();
		}
	}

	@Override
	public void didSuccess(String url, JSONObject result) {
		if(handler.manager.loadDialog!=null){
			handler.manager.loadDialog.dismiss();
		}
		JSONObject data = result.getJSONObject("data");
		String user = data.getString("user");
		String moid = data.getString("moid");
		// 没有关联用户时，跳转到手机号验证
		if(StrUtil.isEmpty(user)){
			MobclickAgent.onEvent(LoginActivity.getInstanse(), "event_thirdauthorization_click");
			Intent intent = new Intent(LoginActivity.getInstanse(), VerificationPhoneNumActivity.class);
			intent.putExtra("moid", moid);
			intent.putExtra("uid", uid);
			intent.putExtra("token", accessToken);
			// expires_in is put as a long, so the receiver must read it with getLongExtra.
			intent.putExtra("expires_in", expiresIn);
			intent.putExtra("refresh_token", refreshToken);
			intent.putExtra("platformName", platformName);
			intent.putExtra("type", handler.manager.type);
			LoginActivity.getInstanse().startActivity(intent);
		}else{
			// doLogin runs before the refresh event is posted and before LoginActivity finishes.
			XUserMannager.getInstance().doLogin(result);
	        BusProvider.getInstance().post(new RefreshUserDataEvent());
	        TabActivity.getInstanse().doLoginIn();
	        LoginActivity.getInstanse().finish();
		}
	}
}
