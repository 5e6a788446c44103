/*
 * Builds a NetRequest for the expression index of one channel, keyed by channel_id, leaving the
 * HTTP method at NetRequest's default.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;

import java.util.HashMap;

public class ExpressionApi {
	public static NetRequest getExpressionIndex(Context context, String channel_id,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel_id", channel_id);
		String url = "expression.html?do=index";
		return new NetRequest(url, context, params, listener);
	}
}
