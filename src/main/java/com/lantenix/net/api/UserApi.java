/*
 * Forwards to UserRequests and RegisterRequests with a Context that Req resolves from owner. The
 * single lazily created instance holds no state.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.RegisterRequests;
import com.lantenix.net.request.UserRequests;

/**
 * 当前用户的资料、手机号检查
 */
public class UserApi {

	private static UserApi instance;

	public static synchronized UserApi getInstance() {
		if (instance == null) {
			instance = new UserApi();
		}
		return instance;
	}

	/**
	 * 登录用户的资料：当前的 user.html?do=home
	 */
	public NetRequest getUserInfo(Object owner, JsonResponseListener l) {
		// Unlike most methods in this package, owner comes first and the listener second.
		return UserRequests.getHome(Req.context(owner), "1", l);
	}

	/**
	 * 手机号能否注册：当前的 register.html?do=PostPhone
	 */
	public NetRequest checkPhone(String phone, JsonResponseListener l, Object owner) {
		return RegisterRequests.postPhone(Req.context(owner), phone, l);
	}
}
