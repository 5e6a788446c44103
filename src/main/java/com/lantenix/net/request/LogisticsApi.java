/*
 * Builds a NetRequest for the wuliu.html index action for one oid value, using NetRequest's
 * default method.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;

import java.util.HashMap;

public class LogisticsApi {
	public static NetRequest getWuliuIndex(Context context, String oid,
			JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("oid", oid);
		String url = "wuliu.html?do=index";
		return new NetRequest(url, context, params, listener);
	}
}
