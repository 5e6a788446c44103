/*
 * Builds requests for user data: search, profile pages, activity lists, favourites, location and
 * single-field profile edits. Most return a NetRequest with a JsonResponseListener and an explicit
 * GET or POST. updateCover, addRecommPhoto and singleEdit return CookieRequest objects with an
 * UploadCallback instead. Several builders share the singleedit endpoint and differ only in which
 * keys carry the field name and the new value. Some signatures take the Context after other
 * arguments, so argument order differs between methods.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;
import com.lantenix.net.cookie.UploadCallback;

import java.util.HashMap;

public class UserRequests {

	/**
	 * 搜索用户
	 */
	public static NetRequest searchUsers(Context context, String page, int page_limit, String keywords, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("keywords", keywords);
		// page is a String and page_limit an int, and both end up as text. A null page becomes
		// "null".
		params.put("page", page + "");
		params.put("page_limit", page_limit + "");
		NetRequest request = new NetRequest("user.html?do=search", context, params, listener);
		request.setMethod(NetRequestMethod.post);
		return request;
	}

	/**
	 * 个人首页
	 */
	public static NetRequest getUserIndex(Context context, String uid, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		NetRequest request = new NetRequest("user.html?do=index", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}

	/**
	 * 上传地址信息
	 * 
	 */
	public static NetRequest setUserLocation(Context context, String lng, String lat, String address, String city, String country, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The request is created before its parameters are put; the five location fields are added
		// to the same map object afterwards.
		NetRequest request = new NetRequest("user.html?do=setuserlocation", context, params, listener);
		params.put("lng", lng);
		params.put("lat", lat);
		params.put("city", city);
		params.put("country", country);
		params.put("address", address);
		request.setMethod(NetRequestMethod.get);
		return request;
	}

	/**
	 * 删除动态
	 */
	public static NetRequest deleteDt(String dtid, Context context, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The dtid argument is sent as dt_id. In this signature, context comes second.
		params.put("dt_id", dtid);
		NetRequest request = new NetRequest("user.html?do=delDt", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}

	/**
	 * 收藏用户列表，key 为筛选参数名
	 */
	public static NetRequest getStarUsers(String key, String uid, int page, int page_limit, Context context, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page + "");
		params.put("page_limit", page_limit + "");
		// key is whatever parameter name the caller passes, so the same uid can be sent under
		// different names. A key of "page" or "page_limit" would replace the paging value put just
		// above.
		params.put(key, uid);
		NetRequest request = new NetRequest("user.html?do=star", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}

	/**
	 * 列出用户动态
	 */
	public static NetRequest getUserDt(String uid, String page, String page_limit, Context context, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("page", page);
		params.put("page_limit", page_limit);
		NetRequest request = new NetRequest("user.html?do=dt", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}

	/**
	 * 添加详情背景
	 */
	public static CookieRequest updateCover(Context context, String cover, UploadCallback listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// A fixed field of cover, with the value under the key cover. This is the same shape
		// singleEdit produces only for avatar.
		params.put("field", "cover");
		params.put("cover", cover);
		return new CookieRequest("user.html?do=singleedit", context, params, listener);
	}

	/**
	 * 修改推荐相片
	 */
	public static CookieRequest addRecommPhoto(Context context, String resource, String area, UploadCallback listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("rmdphoto", resource);
		params.put("area", area);
		return new CookieRequest("user.html?do=rmdphoto", context, params, listener);
	}

	/**
	 * 获取用户主页信息
	 */
	public static NetRequest getHome(Context context, String update, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("update", update);
		NetRequest request = new NetRequest("user.html?do=home", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}

	public static CookieRequest singleEdit(Context context, String field, String value, UploadCallback listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("field", field);
		// avatar is the one field whose value goes under its own name. For any other field, such
		// as singleEdit(ctx, "nickname", "abc"), the map holds field=nickname and value=abc. The
		// comparison is null-safe, so a null field takes the value branch.
		if ("avatar".equals(field)) {
			params.put(field, value);
		} else {
			params.put("value", value);
		}
		return new CookieRequest("user.html?do=singleedit", context, params, listener);
	}

	public static NetRequest updateSign(Context context, String value, JsonResponseListener listener) {
		// Same field/value shape as singleEdit for sign_content, but built as a NetRequest with a
		// JSON listener and no explicit method.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("field", "sign_content");
		params.put("value", value);
		return new NetRequest("user.html?do=singleedit", context, params, listener);
	}

	public static NetRequest getUserData(Context context, String value, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The value argument is sent as uid, and no method is set.
		params.put("uid", value);
		return new NetRequest("user.html?do=userdata", context, params, listener);
	}

	public static NetRequest deleteRecommPhoto(Context context, String area, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Removes by area alone, the same area key that addRecommPhoto sends.
		params.put("area", area);
		NetRequest request = new NetRequest("user.html?do=delrmdphoto", context, params, listener);
		request.setMethod(NetRequestMethod.post);
		return request;
	}
}
