/*
 * Handles account calls: logout, password reset, third-party binding and both kinds of login. Each
 * is forwarded to LoginApi with a Context that Req resolves from owner. The login call returns a
 * CookieRequest that reports through UploadCallback rather than a JSON listener.
 */
package com.lantenix.net.api;

import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.cookie.UploadCallback;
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
		// The one password is passed twice, filling both the password and confirmation arguments,
		// so the two always match.
		return LoginApi.resetPassword(Req.context(owner), code, password, password, account, l);
	}

	/**
	 * 绑定第三方账号(site 为 weibo 或 qq)：当前的 login.html?do=bind
	 */
	public NetRequest bind(String uid, String token, String expiresIn, String expirationDate, String site, String type,
			String needRegist, JsonResponseListener l, Object owner) {
		return LoginApi.bindAccount(Req.context(owner), site, uid, token, expiresIn, "", l);
	}

	/**
	 * 账号密码登录(type 0)：当前的 login.html?do=NormalLogin，openid 与 access_token 它不收
	 */
	public CookieRequest login(String userName, String pwd, String type, String openid, String accessToken,
			UploadCallback l, Object owner) {
		// Passes userName, pwd and type through, followed by fixed values ("1" and then four empty
		// strings) for the remaining LoginApi arguments.
		return LoginApi.normalLogin(Req.context(owner), userName, pwd, type, "1", "", "", "", "", l);
	}

	/**
	 * 第三方登录(type 为 weibo 或 qq)：当前的 login.html?do=ThreeLogin，账号信息写成一串
	 */
	public NetRequest thirdLogin(String openid, String token, String expiresIn, String sessionExpires, String type,
			String isRegister, String notRegister, JsonResponseListener l, Object owner) {
		// Packs the account into one comma-separated string. For example, openid a, token b,
		// expiresIn 7200 and sessionExpires c give uid:a,token:b,expires_in:7200,refresh_token:c,
		// and a null part appears as the text null.
		String param = "uid:" + openid + ",token:" + token + ",expires_in:" + expiresIn + ",refresh_token:" + sessionExpires;
		return LoginApi.threeLogin(Req.context(owner), type, param, "1", l);
	}
}
