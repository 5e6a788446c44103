/*
 * Builds the network requests for friend and relationship lookups, paging, adding and removing
 * friends, and phone-contact matching. Each static method follows the same steps: it copies its
 * arguments into a fresh string map, picks an endpoint path whose do query value selects the
 * action, wraps both with the context and listener in a NetRequest, forces GET, and returns it.
 * The methods share no state and can be called in any order; only getFriendList delegates to
 * another method.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;

import java.util.HashMap;

public class FriendApi {
	/**
	 * 获取个性板、推荐板数据（好友、圈子、关注） 获取好友/粉丝 列表
	 * 
	 * @param uid
	 *            获取列表的用户uid
	 * @param type
	 *            1、获取粉丝 2、获取好友 3.获取关注 4.精选
	 * @param page_limit
	 *            每页数量
	 * @param page
	 *            页码
	 * @param keywords
	 *            关键词
	 */
	public static NetRequest searchFriendList(Context context, String uid,
			int type, int page, int page_limit, String keywords,
			JsonResponseListener listener) {
		// The int arguments become strings by concatenating with an empty string, so type 2 and
		// page 1 are stored as "2" and "1". A null keywords value is accepted by HashMap and
		// stored as null.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("keywords", keywords);
		params.put("type", type + "");
		params.put("page", page + "");
		params.put("page_limit", page_limit + "");
		// The path is relative and already carries the do query value; the parameter map is passed
		// to NetRequest separately rather than appended here.
		String url = "friend.html?do=getfriendlist";
		NetRequest result = new NetRequest(url, context, params, listener);
		// GET is set explicitly after construction, so the request does not depend on the method
		// NetRequest starts with.
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 获取好友列表
	public static NetRequest getFriendList(Context context, String uid,
			int type, int page, int page_limit, JsonResponseListener listener) {
		// Passes an empty keywords string, so this hits the same endpoint as searchFriendList with
		// only the keyword filter left blank.
		return searchFriendList(context, uid, type, page, page_limit, "",
				listener);
	}

	/**
	 * 添加好友
	 * 
	 * @param addUids
	 *            Uid [,Uid]n ids
	 */
	public static NetRequest addFriends(Context context, String addUids,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The uid string is forwarded unchanged; nothing here splits, trims or checks the
		// separators.
		params.put("add_uids", addUids);
		String url = "friend.html?do=addfriends";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	/**
	 * 判断两个用户的相互关系，包括好友，关注，粉丝
	 * 
	 * @param uid
	 *            当前用户
	 * @param friend_uid
	 *            被判断用户
	 */
	public static NetRequest getRelationStatus(Context context, String uid,
			String friend_uid, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("friend_uid", friend_uid);
		String url = "friend.html?do=rlstatus";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 我的关注中获取关注的有新内容的圈子列表
	public static NetRequest getFriendChannels(Context context, String uid,
			String page, String page_limit, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		// Unlike searchFriendList, page and page_limit arrive as strings and are put in the map
		// without conversion, so callers must supply already formatted numbers.
		params.put("page", page);
		params.put("page_limit", page_limit);
		String url = "friend.html?do=channels";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 获取关注的有新内容的圈子详情
	public static NetRequest getChannelDetails(Context context, String uid,
			String channel_id, String page, String page_limit,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("page", page);
		params.put("page_limit", page_limit);
		params.put("channel_id", channel_id);
		String url = "friend.html?do=channeldetails";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 删除好友
	public static NetRequest deleteFriend(Context context, String del_uid,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Only the uid to remove is sent; the current user's uid is not included in the
		// parameters.
		params.put("del_uid", del_uid);
		String url = "friend.html?do=delfriend";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}
	/**
	 * 通过关键词获取用户的标签
	 * @param keywords 多个标签
	 */
	public static NetRequest getInterest(Context context, String keywords, int page_id, int page_limit, JsonResponseListener listener){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("keywords", keywords);
		// This endpoint pages with the key page_id rather than the page key used by the other
		// paging methods.
		params.put("page_id", page_id + "");
		params.put("page_limit", page_limit + "");
		String url = "friend.html?do=getInterest";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}
	// 获取手机号列表好友信息
	public static NetRequest getFriendsFromPhone(Context context, String phone,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The phone argument goes out as a single parameter value, with no splitting or formatting
		// here.
		params.put("phone", phone);
		String url = "friend.html?do=fromPhone";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}
}
