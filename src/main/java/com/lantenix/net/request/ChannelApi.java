/*
 * Factory methods for channel endpoints: each builds a fresh parameter map, pairs it with a
 * relative url on channel.html whose do value selects the action, and returns an unsent request.
 * Most return a NetRequest set to GET with the given JsonResponseListener; the two create methods
 * return a CookieRequest with an UploadCallback instead, to be sent through its execute. Integer
 * arguments become decimal text by appending them to an empty string.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;
import com.lantenix.net.cookie.UploadCallback;

import java.util.HashMap;

/**
 * 圈子类
 *
 */
public class ChannelApi {
	// 获取圈子列表
	public static NetRequest getChannelList(int page, int limit, String type,
			String keyword, String sort, Context context,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("act", type);
		// page 3 with limit 20 is sent as page="3" and page_limit="20".
		params.put("page", page + "");
		params.put("page_limit", limit + "");
		// keyword is stored as given, null included; this method does no blank filtering.
		params.put("keyword", keyword);

		params.put("type", sort);
		String url = "channel.html?do=list";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 获取圈子广场信息
	public static NetRequest getDefaultData(Context context,
			JsonResponseListener listener) {
		// The map stays empty but is still passed, so the request is built with a map rather than
		// null.
		HashMap<String, String> params = new HashMap<String, String>();
		String url = "channel.html?do=getdefdata";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 获取圈子精彩活动列表
	public static NetRequest getActivityList(Context context,
			String channel_id, int page, int page_limit,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// channel_id picks the channel; page and page_limit select the slice of its activity list.
		params.put("channel_id", channel_id);
		params.put("page", page + "");
		params.put("page_limit", page_limit + "");
		String url = "channel.html?do=activitylist";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 获取圈子粉丝列表
	public static NetRequest getFansList(Context context, String channel_id,
			int limit, int page, String sort, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel_id", channel_id);
		// This action takes the page size under limit rather than page_limit.
		params.put("limit", limit + "");
		params.put("page", page + "");
		params.put("keyword", sort);
		String url = "channel.html?do=getfanslist";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 获取圈子详情
	public static NetRequest getChannelInfo(Context context, String channel_id,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel_id", channel_id);
		String url = "channel.html?do=getinfo";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 我的关注、喜欢列表
	public static NetRequest getMyFollow(Context context, String uid,
			String type, int page, int page_limit, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// uid names whose list is read; type is sent untouched alongside the paging values.
		params.put("uid", uid);
		params.put("page", page + "");
		params.put("page_limit", page_limit + "");
		params.put("type", type);
		String url = "channel.html?do=myfollow";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 首页圈子点击精选帖子
	public static NetRequest addStick(Context context, String channel_id,
			String ppid, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Both ids are sent as given, with no check that either is present.
		params.put("channel_id", channel_id);
		params.put("ppid", ppid);
		String url = "channel.html?do=addstick";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 搜索圈子列表
	public static NetRequest getList(Context context, String keyword,
			String type, String sort, int limit, int page,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", keyword);
		params.put("keyword", type);
		params.put("sort", sort);
		// limit and page arrive as ints and are converted to text like the other paged calls.
		params.put("limit", limit + "");
		params.put("page", page + "");

		String url = "channel.html?do=getlist";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 用户提出成为版主，管理员审核
	public static NetRequest setManager(Context context, String channel_id,
			String type, String notes, String reason,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// All four values are sent as strings exactly as passed.
		params.put("channel_id", channel_id);
		params.put("uid", type);
		params.put("level", notes);
		params.put("reason", reason);
		String url = "channel.html?do=setmanager";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	/**
	 * 发布圈子
	 * 
	 * @param channel_id
	 *            圈子编号
	 * @param title
	 *            圈子名称
	 * @param description
	 *            描述
	 * @param background_id
	 *            背景图片id
	 * @param background
	 *            自定义背景图片
	 */
	public static CookieRequest createChannel(Context context,
			String channel_id, String title, String description,
			String background_id, String background,
			UploadCallback listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel_id", channel_id);
		params.put("title", title);
		params.put("description", description);
		params.put("background_id", background_id);
		// Precondition: background must be non-null, since isEmpty is called on it directly; an
		// empty string leaves the background key out entirely.
		if (!background.isEmpty()) {
			params.put("background", background);
		}
		String url = "channel.html?do=create";
		// Built with the four-argument constructor, so its method stays 0 and buildUrl later
		// strips blank values such as an empty title.
		return new CookieRequest(url, context, params, listener);
	}

	/**
	 * 创建圈子并通知用户
	 * 
	 * @param inform_uids
	 *            通知的用户uid，多个请用,分开
	 */
	public static CookieRequest createChannelWithInform(Context context,
			String channel_id, String background_id, String title,
			String description, String inform_uids, String background,
			UploadCallback listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", channel_id);
		params.put("title", title);
		params.put("description", description);
		params.put("background_id", background_id);
		params.put("inform_uids", inform_uids);
		// Unlike createChannel, a null background is also skipped here instead of failing.
		if (background != null && !background.isEmpty()) {
			params.put("background", background);
		}
		String url = "channel.html?do=create";
		// Uses the same do=create action as createChannel; inform_uids carries several uids joined
		// with commas, for example "5,9".
		return new CookieRequest(url, context, params, listener);
	}

	// 删除圈子图片
	public static NetRequest removeChannelPhoto(Context context, String ppid,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// ppid is the only parameter; the reply arrives through the listener.
		params.put("ppid", ppid);
		String url = "channel.html?do=removechannelphoto";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 圈子管理，可修改圈子随手拍介绍
	public static NetRequest manageChannel(Context context, String channel_id,
			String notes, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel_id", channel_id);
		// notes is sent as given; this NetRequest path filters no blank values itself.
		params.put("notes", notes);
		String url = "channel.html?do=manager";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 获取圈子内容列表
	public static NetRequest getContents(Context context, String channel_id,
			String type, String sort, int limit, int page,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel_id", channel_id);
		params.put("activity_id", type);
		// sort is passed through as text, and limit and page are converted from ints.
		params.put("sort", sort);
		params.put("limit", limit + "");
		params.put("page", page + "");
		String url = "channel.html?do=getcontents";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	/**
	 * 圈子活动内容
	 * 
	 * @param activity_id
	 *            活动编号
	 * @param channel_id
	 *            圈子编号
	 */
	public static NetRequest getActivityContents(Context context,
			String activity_id, String channel_id, String page, String limit,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("activity_id", activity_id);
		params.put("channel_id", channel_id);
		// page and limit already arrive as strings here, so they are put without conversion or
		// range checks.
		params.put("limit", limit);
		params.put("page", page);
		String url = "channel.html?do=activitycontents";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	/**
	 * 同步圈子，获取圈子基本信息与版块关注
	 * 
	 * @param type
	 *            关注的版块ids，多个请用,分开
	 */
	public static NetRequest syncChannel(Context context, String type,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The comma-joined id list travels as a single value, for example "3,7,12".
		params.put("type", type);
		String url = "channel.html?do=syncchannel";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	/**
	 * 圈子喜欢 活动收藏操作
	 * 
	 * @param channel_id
	 *            圈子id
	 * @param act
	 *            type 类型 chan 圈子 theme 活动
	 */
	public static NetRequest follow(Context context, String channel_id,
			String act, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel_id", channel_id);
		// act decides which kind of item the follow applies to, as the doc comment lists.
		params.put("act", act);
		String url = "channel.html?do=follow";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

	// 帖子列表
	public static NetRequest getTieziList(Context context, String channel_id,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Only channel_id is sent, so this list takes no paging values.
		params.put("channel_id", channel_id);
		String url = "channel.html?do=gettiezhilist";
		NetRequest result = new NetRequest(url, context, params, listener);
		result.setMethod(NetRequestMethod.get);
		return result;
	}

}
