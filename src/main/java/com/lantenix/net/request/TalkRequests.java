/*
 * Builds requests for talk channels: posting a talk, listing talks and one talk's replies,
 * replying, liking and voting. Each method fills a fresh map and sets the HTTP method itself. Only
 * addTalk uses POST; every other builder uses GET, including the ones that add replies, likes and
 * votes. No state is kept between calls.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;

import java.util.HashMap;

public class TalkRequests {

	public static NetRequest addTalk(Context context, String channel_id, String content, String ids, String lng, String lat, String address, String sendto,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel_id", channel_id);
		params.put("content", content);
		params.put("ids", ids);
		// lng and lat are Strings, so the caller chooses their format and precision. Null values
		// are still put.
		params.put("lng", lng);
		params.put("lat", lat);
		params.put("address", address);
		// The sendto argument is sent under the key share_to, not sendto.
		params.put("share_to", sendto);

		NetRequest request = new NetRequest("talk.html?do=addpl", context, params, listener);
		request.setMethod(NetRequestMethod.post);
		return request;
	}

	public static NetRequest getOnePlReplyList(Context context, String tlid, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("tlid", tlid);
		NetRequest request = new NetRequest("talk.html?do=oneplreplylist", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}

	public static NetRequest addPlReply(Context context, String tlid, String reply_id, String content, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("tlid", tlid);
		params.put("reply_id", reply_id);
		params.put("content", content);
		// content travels in the same map as the two ids, and this builder asks for GET.
		NetRequest request = new NetRequest("talk.html?do=addplreply", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}

	public static NetRequest getTalkIndex(Context context, String page_limit, String page, String channel_id, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// page_limit and page arrive as Strings, so + "" changes nothing except turning null into
		// "null". The parameter order is page_limit before page.
		params.put("page_limit", page_limit + "");
		params.put("page", page + "");
		params.put("channel_id", channel_id);
		NetRequest request = new NetRequest("talk.html?do=index", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}

	public static NetRequest addZan(Context context, String tlid, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("tlid", tlid);
		NetRequest request = new NetRequest("talk.html?do=addzan", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}

	public static NetRequest addVote(Context context, String channelId, int option_id, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel_id", channelId);
		// option_id is the only int here and is converted to decimal text, so 4 becomes "4".
		params.put("option_id", option_id + "");
		NetRequest request = new NetRequest("talk.html?do=addvote", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}
}
