/*
 * Handles the reply to an account login. On success it records the user from the reply, posts a
 * RefreshUserDataEvent and closes the login screens through the activity. On failure it shows the
 * server's errorMsg.
 */
package com.lantenix.activity;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.ottoevent.RefreshUserDataEvent;
import com.lantenix.util.ToastUtils;

/**
 * 账号登录的回应：成功则记下登录用户并关掉登录界面，失败提示服务器的说明
 */
class AccountLoginCallback implements UploadCallback {
	final LoginMActivity activity;

	AccountLoginCallback(LoginMActivity activity) {
		this.activity = activity;
	}

	@Override
	public void uploadSucess(CookieRequest request, JSONObject json) {
		// The whole reply goes to doLogin. The login is recorded before the event is posted, so
		// the user is already stored when the event goes out.
		XUserMannager.getInstance().doLogin(json);
		BusProvider.getInstance().post(new RefreshUserDataEvent());
		activity.closeLoginScreens();
	}

	@Override
	public void uploadFail(CookieRequest request, JSONObject json) {
		ToastUtils.show(json.getString("errorMsg"));
	}

	@Override
	public void uploadProgress(String filePath, CookieRequest request, long currentSize, long totalSize) {
	}

	@Override
	public void allUploadComplate(int count) {
	}
}
