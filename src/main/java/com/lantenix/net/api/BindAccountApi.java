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

	/**
	 * 绑定第三方账号(site 为 weibo 或 qq)：当前的 login.html?do=bind
	 */
	public NetRequest bind(String uid, String token, String expiresIn, String expirationDate, String site, String type,
			String needRegist, JsonResponseListener l, Object owner) {
		return LoginApi.bindAccount(Req.context(owner), site, uid, token, expiresIn, "", l);
	}
}
