/*
 * Builds the requests for phone-based sign-up and binding: sending verification codes, checking a
 * code, binding a phone, submitting registration and completing a profile. Every NetRequest here
 * is forced to POST. The two profile submissions instead return CookieRequest objects with an
 * UploadCallback and an extra constructor argument of 1. The code-sending methods add an authkey
 * derived from the phone by the NetManager singleton. submitRegister passes the password through
 * Encryptor before it enters the map.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.CookieRequest;
import com.lantenix.net.Encryptor;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetManager;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;
import com.lantenix.net.cookie.UploadCallback;

import java.util.HashMap;

public class RegisterRequests {

	/**
	 * 提交手机号
	 */
	public static NetRequest postPhone(Context context, String phone, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);

		NetRequest request = new NetRequest("register.html?do=PostPhone",context, params, listener);
		request.setMethod(NetRequestMethod.post);
		return request;
	}

	/**
	 * 提交绑定信息
	 */
	public static NetRequest postBindPhone(Context context, String phone, String moid, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("moid", moid);

		NetRequest request = new NetRequest("register.html?do=PostBindPhone",context, params, listener);
		request.setMethod(NetRequestMethod.post);
		return request;
	}

	/**
	 * 绑定手机号
	 */
	public static NetRequest bindPhone(Context context, String phone, String code, String phone_status, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("code", code);
		params.put("phone_status", phone_status);
		NetRequest request = new NetRequest("register.html?do=BindPhone",context, params, listener);
		request.setMethod(NetRequestMethod.post);
		return request;
	}

	/**
	 * 补充用户信息
	 */
	public static CookieRequest completeInfo(Context context, String nickname, String file, String gender, UploadCallback listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nickname", nickname);
		params.put("file", file);
		// The gender argument goes under the key sex, while submitRegister puts its sex argument
		// under gender.
		params.put("sex", gender);
		// The literal 1 is passed to CookieRequest as given; addOrganiser and the user edit
		// builders use the constructor without it.
		return new CookieRequest("register.html?do=completeInfo",context, params, 1, listener);
	}

	/**
	 * 注册提交，密码加密后发送
	 */
	public static CookieRequest submitRegister(Context context, String username, String password, String code, String bdphone, String moid, String type,
			String file, String sex, UploadCallback listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", username);
		// The plain password never enters the map. encrypt is called once per key, so password and
		// passwordag each hold the result of a separate call on the same input.
		params.put("password", Encryptor.encrypt(password));
		params.put("passwordag", Encryptor.encrypt(password));
		params.put("code", code);
		params.put("bdphone", bdphone);
		params.put("moid", moid);
		params.put("type", type);
		params.put("file", file);
		params.put("gender", sex);
		// Uses the same four-argument-plus-1 CookieRequest constructor as completeInfo.
		return new CookieRequest("register.html?do=PostSubmit",context, params, 1, listener);
	}

	/**
	 * 验证验证码是否正确
	 */
	public static NetRequest verifyMobileCode(Context context, String code, String phone, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();

		params.put("code", code);
		params.put("phone", phone);

		// Checks a code against mobile.html rather than register.html, with code and phone as the
		// only fields.
		NetRequest request = new NetRequest("mobile.html?do=mobile",context, params, listener);
		request.setMethod(NetRequestMethod.post);
		return request;
	}

	/**
	 * 发送绑定验证码
	 */
	public static NetRequest sendBindCode(Context context, String phone, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		// The authkey is computed from the same phone string that is put above, so both fields
		// come from one input value.
		String authkey = NetManager.getInstance().buildAuthKey(phone);
		params.put("authkey", authkey);
		NetRequest request = new NetRequest("mobile.html?do=sendcode",context, params, listener);
		request.setMethod(NetRequestMethod.post);
		return request;
	}

	/**
	 * 发送注册验证码
	 */
	public static NetRequest sendRegisterCode(Context context, String phone, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		// Same authkey scheme as sendBindCode; only the endpoint differs.
		String authkey = NetManager.getInstance().buildAuthKey(phone);
		params.put("authkey", authkey);
		NetRequest request = new NetRequest("register.html?do=SendCode",context, params, listener);
		request.setMethod(NetRequestMethod.post);
		return request;
	}
}
