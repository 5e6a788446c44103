/*
 * Singleton of account requests: phone binding, SMS health reminders and push settings. Each call
 * builds a request for the owner and passes results to the listener.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.RegisterRequests;

/**
 * 账号：绑定手机、健康提醒短信、推送设置
 */
public class AccountApi {

	private static AccountApi instance;

	public static synchronized AccountApi getInstance() {
		if (instance == null) {
			instance = new AccountApi();
		}
		return instance;
	}

	/**
	 * 用收到的验证码绑定手机：与当前的手机验证同一接口
	 */
	public NetRequest bindPhone(String code, String phone, JsonResponseListener l, Object owner) {
		// Delegates to RegisterRequests using the context derived from owner.
		return RegisterRequests.verifyMobileCode(Req.context(owner), code, phone, l);
	}

	/**
	 * 到 dateTime 时给 phone 发健康提醒短信
	 */
	public NetRequest sendCode(String phone, String dateTime, JsonResponseListener l, Object owner) {
		// Sent as the POST fields phone and time.
		return Req.post("health.html?do=smsremind", owner, l, "phone", phone, "time", dateTime);
	}

	public NetRequest getPushSettings(JsonResponseListener l, Object owner) {
		// A GET with no parameters; the listener receives the current settings.
		return Req.get("push.html?do=settings", owner, l);
	}

	public NetRequest updatePushSetting(String key, String value, JsonResponseListener l, Object owner) {
		// Changes one setting per call, as a key and value pair.
		return Req.post("push.html?do=update", owner, l, "key", key, "value", value);
	}
}
