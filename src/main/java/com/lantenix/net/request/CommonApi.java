/*
 * Factory methods for common.html actions, each returning a NetRequest with a fresh parameter map
 * and no explicit HTTP method, so NetRequest's own default applies. getRedTips and
 * getMessageRedTips hit the same redtips action and differ only in key_type.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;

import java.util.HashMap;

/**
 * 公共类
 *
 */
public class CommonApi {

	public static NetRequest getRedTips(Context context,
			JsonResponseListener lisenter) {
		HashMap<String, String> params = new HashMap<String, String>();
		String url = "common.html?do=redtips";
		// With an empty map this redtips call carries no key_type, unlike getMessageRedTips.
		return new NetRequest(url, context, params, lisenter);
	}

	public static NetRequest getPlace(Context context, String faid,
			JsonResponseListener lisenter) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("faid", faid);
		String url = "common.html?do=getplace";
		return new NetRequest(url, context, params, lisenter);
	}

	/**
	 * 
	 * @param type
	 *            1.赞 2 评论 3.关注 4.系统推送
	 */
	public static NetRequest sendPms(Context context, String uids,
			String param, String type, JsonResponseListener lisenter) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uids", uids);
		params.put("param", param);
		// type is already text, such as "2" for a comment notice per the codes above.
		params.put("type", type);
		String url = "common.html?do=sendpms";
		return new NetRequest(url, context, params, lisenter);
	}

	/**
	 * 获取未读消息数量
	 */
	public static NetRequest getMessageRedTips(Context context,
			JsonResponseListener lisenter) {
		HashMap<String, String> params = new HashMap<String, String>();
		// key_type=message is the only difference from getRedTips and narrows the same action.
		params.put("key_type", "message");
		String url = "common.html?do=redtips";
		return new NetRequest(url, context, params, lisenter);
	}
}
