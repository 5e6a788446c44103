/*
 * Reply handler for a third-party login. When the reply's data has no user, it opens
 * VerificationPhoneNumActivity with the moid from the server. Otherwise it logs the user in, posts
 * RefreshUserDataEvent and closes the login screens, the same way AccountLoginCallback does.
 */
package com.lantenix.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.activity.login.VerificationPhoneNumActivity;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.ottoevent.RefreshUserDataEvent;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;

/**
 * 第三方登录的回应：有关联的用户就登录；没有则带着服务器给的 moid 去验证手机号
 */
class ThirdLoginCallback implements JsonResponseListener {
	final LoginMActivity activity;

	ThirdLoginCallback(LoginMActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String apiName, JSONObject result) {
		JSONObject data = result.getJSONObject("data");
		// An empty or missing user means no account is linked to this third-party login yet.
		if (StringUtils.isEmpty(data.getString("user"))) {
			Intent intent = new Intent(activity, VerificationPhoneNumActivity.class);
			intent.putExtra("moid", data.getString("moid"));
			activity.startActivity(intent);
		} else {
			// doLogin gets the full reply, not just its data object.
			XUserMannager.getInstance().doLogin(result);
			BusProvider.getInstance().post(new RefreshUserDataEvent());
			activity.closeLoginScreens();
		}
	}

	@Override
	public void didFail(String apiName, String error) {
		ToastUtils.show(error);
	}
}
