/*
 * Builds home-card requests: the intro page address, the bind-code SMS, binding a card and binding
 * a pet to it, and the lists of card types and owned cards. Writes use Req.post and reads use
 * Req.get.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.RegisterRequests;

/**
 * 回家卡：领卡页、绑卡(手机验证)、卡与宠物、我的卡
 */
public class HomeCardApi {

	private static HomeCardApi instance;

	public static synchronized HomeCardApi getInstance() {
		if (instance == null) {
			instance = new HomeCardApi();
		}
		return instance;
	}

	/**
	 * 回家卡介绍页
	 */
	public String getHomeCardUrl() {
		// Returns a plain address string rather than a request, built from NetRequest.baseUrl()
		// followed by the page path.
		return NetRequest.baseUrl() + "homecard.html?do=index";
	}

	/**
	 * 绑卡的手机验证码：与绑定手机同一个验证码接口
	 */
	public NetRequest sendVerifyCode(String phone, String card, JsonResponseListener l, Object owner) {
		// Goes through RegisterRequests with the phone and a Context resolved from owner.
		return RegisterRequests.sendBindCode(Req.context(owner), phone, l);
	}

	public NetRequest bindCard(String card, String phone, String code, JsonResponseListener l, Object owner) {
		return Req.post("homecard.html?do=bind", owner, l, "card", card, "phone", phone, "code", code);
	}

	public NetRequest bindPet(String card, String pid, JsonResponseListener l, Object owner) {
		return Req.post("homecard.html?do=bindpet", owner, l, "card", card, "pid", pid);
	}

	public NetRequest getCardTypes(JsonResponseListener l, Object owner) {
		return Req.get("homecard.html?do=types", owner, l);
	}

	public NetRequest getMyCards(JsonResponseListener l, Object owner) {
		return Req.get("homecard.html?do=mycards", owner, l);
	}
}
