package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.LoginApi;

/**
 * 登录账号：退出、找回密码
 */
public class BindAccountApi {

	private static BindAccountApi instance;

	public static synchronized BindAccountApi getInstance() {
		if (instance == null) {
			instance = new BindAccountApi();
		}
		return instance;
	}

	public NetRequest logout(JsonResponseListener l, Object owner) {
		return LoginApi.logout(Req.context(owner), l);
	}

	/**
	 * 用验证码重设密码
	 */
	public NetRequest request(String account, String code, String password, JsonResponseListener l, Object owner) {
		return LoginApi.resetPassword(Req.context(owner), code, password, password, account, l);
	}
}
