/*
 * Singleton of update check, verification code, profile, favourites and score requests. Most
 * methods issue a GET or delegate to LoginApi, RegisterRequests or VersionRequests. checkUpdate
 * wraps the raw result in an AppUpdateResponse. updateUserInfo and submitUserInfo build a NetTask
 * and a NetRequest2 directly.
 */
package com.lantenix.net.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequest2;
import com.lantenix.net.NetTask;
import com.lantenix.net.request.LoginApi;
import com.lantenix.net.request.RegisterRequests;
import com.lantenix.net.request.VersionRequests;

/**
 * 检查更新、验证码、用户资料、收藏与积分
 */
public class AppUpdateRequest {

	private static AppUpdateRequest instance;

	public static synchronized AppUpdateRequest getInstance() {
		if (instance == null) {
			instance = new AppUpdateRequest();
		}
		return instance;
	}

	public interface AppUpdateResponseCallback {
		void onResponse(AppUpdateResponse response);
	}

	/**
	 * 最新版本：当前的 version.html?do=getnew
	 */
	public NetRequest checkUpdate(Context context, final AppUpdateResponseCallback callback) {
		return VersionRequests.getInstance().getNewVersion(context, new JsonResponseListener() {
			@Override
			public void didSuccess(String url, JSONObject object) {
				// On success the data object is wrapped.
				callback.onResponse(new AppUpdateResponse(object.getJSONObject("data")));
			}

			@Override
			public void didFail(String url, String errorCode) {
				// Failure also calls back, with null data, so callback must not be null and always
				// receives one response.
				callback.onResponse(new AppUpdateResponse(null));
			}
		});
	}

	/**
	 * 找回密码的验证码
	 */
	public NetRequest request(String account, JsonResponseListener l, Object owner) {
		// Delegates to LoginApi with the owner's context.
		return LoginApi.getCode(Req.context(owner), account, l);
	}

	/**
	 * 注册的验证码
	 */
	public NetRequest sendCode(String phone, JsonResponseListener l, Object owner) {
		return RegisterRequests.sendRegisterCode(Req.context(owner), phone, l);
	}

	/**
	 * 绑定手机的验证码
	 */
	public NetRequest sendVerifyCode(String phone, JsonResponseListener l, Object owner) {
		return RegisterRequests.sendBindCode(Req.context(owner), phone, l);
	}

	public NetRequest loadCollections(String start, String page, String pageSize, JsonResponseListener l, Object owner) {
		// pageSize goes out as page_limit.
		return Req.get("collect.html?do=list", owner, l, "start", start, "page", page, "page_limit", pageSize);
	}

	/**
	 * 用户资料(昵称、头像、生日、城市、标签、宠物)
	 */
	public NetRequest getUserInfo(String uid, String withPets, JsonResponseListener l, Object owner) {
		// withPets goes out as getpets; ApiClient passes "1".
		return Req.get("user.html?do=profile", owner, l, "uid", uid, "getpets", withPets);
	}

	/**
	 * 改一项资料(头像时 value 为空，avatar 为已上传图片的地址)：当前的 user.html?do=singleedit
	 */
	public NetTask updateUserInfo(String field, String value, String avatar, JsonResponseListener l, Object owner) {
		// avatar must not be null, since its length is read. A non-empty avatar replaces value:
		// field "avatar", value "" and avatar "a.jpg" send value "a.jpg".
		return new NetTask("user.html?do=singleedit", Req.context(owner),
				Req.params("field", field, "value", avatar.length() > 0 ? avatar : value), l);
	}

	public NetRequest getScoreList(String type, String pageSize, String page, JsonResponseListener l, Object owner) {
		return Req.get("score.html?do=list", owner, l, "type", type, "page_limit", pageSize, "page", page);
	}

	public String getScoreIntroUrl() {
		// Only builds a URL from baseUrl; no request is made.
		return NetRequest.baseUrl() + "score.html?do=intro";
	}

	/**
	 * 注册后补充资料(头像文件 file)：当前的 register.html?do=completeInfo
	 */
	public NetRequest2 submitUserInfo(String nickname, String gender, String birth, String tags, String avatar,
			JsonResponseListener l, Object owner) {
		// gender goes out as sex, and avatar is passed as the file field "file" for NetRequest2 to
		// upload.
		return new NetRequest2("register.html?do=completeInfo", Req.params("nickname", nickname, "sex", gender, "birth", birth,
				"tags", tags), Req.params("file", avatar), l);
	}
}
