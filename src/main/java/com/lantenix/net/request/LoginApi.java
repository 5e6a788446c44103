/*
 * Factory methods for login.html actions covering verification codes, passwords, third-party
 * login, binding and logout. Most return a NetRequest set to POST or GET; the two login calls
 * return a CookieRequest with method 1 and an UploadCallback. Some credentials pass through
 * Encryptor.encrypt before entering the map, and code requests carry an authkey that NetManager
 * builds from the phone number.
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

public class LoginApi {
	//获取授权码
	public static NetRequest getAuthKey(Context context,
			JsonResponseListener listener) {
		// No parameters are sent; the empty map is still handed to NetRequest.
		HashMap<String, String> params = new HashMap<String, String>();
		String url = "login.html?do=getauthkey";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.post);
		return result;
	}

	// 发送手机验证码
	public static NetRequest sendDynamicCode(Context context, String phone,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		// buildAuthKey gets the same phone value that is sent, so the two fields always match.
		params.put("authkey", NetManager.getInstance().buildAuthKey(phone));
		String url = "login.html?do=SendDynamicCode";
		NetRequest result = new NetRequest(url, context, params, listener);
		// This action goes out as GET, whereas getCode below uses POST.
		result.setMethod(NetRequestMethod.get);
		return result;
	}
	// 第三方登陆
	public static NetRequest threeLogin(Context context, String type,
			String userId, String token, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		// Each argument is put under its own fixed key as given, with no encryption.
		params.put("param", userId);
		params.put("getpets", token);
		String url = "login.html?do=ThreeLogin";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.post);
		return result;
	}
	//我要改密码
	public static NetRequest resetPassword(Context context, String mVerifyCode,
			String mPassword, String mConfirmPassword, String mphoneNumber,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("yzcode", mVerifyCode);
		params.put("newpwd", mPassword);
		params.put("rptpwd", mConfirmPassword);
		params.put("uid", mphoneNumber);
		String url = "login.html?do=resetpass";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.post);
		return result;
	}
	//第三方绑定帐号
	public static NetRequest bindAccount(Context context, String site,
			String uid, String token, String expires_in, String refresh_token,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("site", site);
		params.put("uid", uid);
		params.put("token", token);
		params.put("expires_in", expires_in);
		// All five token fields are put even when null or empty.
		params.put("refresh_token", refresh_token);
		String url = "login.html?do=bind";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.post);
		return result;
	}
	//密码登陆
	public static CookieRequest normalLogin(Context context, String username,
			String password, String unionId, String getpets, String userNick,
			String userSex, String userAvatar, String site,
			UploadCallback listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// If encryption fails, encrypt returns null and CookieRequest.buildUrl later removes that
		// entry as blank.
		params.put("username", Encryptor.encrypt(username));
		params.put("password", Encryptor.encrypt(password));
		params.put("type", unionId);
		params.put("nickname", userNick);
		params.put("gender", userSex);
		params.put("avatar", userAvatar);
		params.put("moid", site);
		// Optional profile fields may be blank; buildUrl removes those, so only non-blank values
		// stay in the map.
		params.put("getpets", getpets);
		String url = "login.html?do=NormalLogin";
		// The 1 is stored in CookieRequest.method; the four-argument constructor would leave it 0.
		return new CookieRequest(url, context, params, 1, listener);
	}
	//登出
	public static NetRequest logout(Context context,JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		String url = "login.html?do=out";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.post);
		return result;
	}
	//发送验证码
	public static NetRequest getCode(Context context, String phone,
			JsonResponseListener listener) {
		HashMap<String, String> params=new HashMap<String, String>();
		params.put("phone", phone);
		// Same authkey scheme as sendDynamicCode, but sent to getcode with POST.
		params.put("authkey", NetManager.getInstance().buildAuthKey(phone));
		String url="login.html?do=getcode";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.post);
		return result;
	}
	//修改密码
	public static NetRequest changePassword(Context context, String password_old,
			String password_new, String password_new_ag,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Each of the three passwords is encrypted on its own; a null input is caught inside
		// encrypt and stored as null.
		params.put("password_old", Encryptor.encrypt(password_old));
		params.put("password_new", Encryptor.encrypt(password_new));
		params.put("password_new_ag", Encryptor.encrypt(password_new_ag));
		String url = "login.html?do=changepass";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.post);
		return result;
	}
	
	//验证码登陆
	public static CookieRequest dynamicLogin(Context context, String phone,
			String code, String unionId, String getpets, String userNick,
			String userSex, String userAvatar, String site,
			UploadCallback listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("code", code);
		// The remaining keys repeat normalLogin's and are filled the same way.
		params.put("type", unionId);
		params.put("nickname", userNick);
		params.put("gender", userSex);
		params.put("avatar", userAvatar);
		params.put("moid", site);
		params.put("getpets", getpets);
		String url = "login.html?do=DynamicLogin";
		// Like normalLogin it returns a CookieRequest, so blank profile fields are stripped when
		// buildUrl runs.
		return new CookieRequest(url, context, params, 1, listener);
	}
	
	//帐号解绑
	public static NetRequest unbind(Context context, String site,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// site is the only parameter; it names which binding is removed.
		params.put("site", site);
		String url = "login.html?do=Unbind";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.post);
		return result;
	}
}
