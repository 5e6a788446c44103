/*
 * Builds one GET request that lists likes for a user within a channel from the virtual endpoint,
 * sending uid and channel_id as given.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;

import java.util.HashMap;

/**
 * 虚拟数据
 * 
 */
public class VirtualRequests {

	public static NetRequest getZanList(Context context, String uid, String channelId, JsonResponseListener listener) {
		// Both ids are Strings put unchanged, and null ones are stored as null values.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("channel_id", channelId);
		NetRequest request = new NetRequest("virtual.html?do=zanlist", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}

}
