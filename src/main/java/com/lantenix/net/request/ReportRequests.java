/*
 * Builds a GET request that reports a piece of content to report.html, sending the caller's type,
 * target id and text exactly as given.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;

import java.util.HashMap;

public class ReportRequests {

	public static NetRequest reportContent(Context context, String tarid, String content, String type, JsonResponseListener listener) {
		// No argument is checked, so null ones are stored as null map values.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		params.put("tarid", tarid);
		params.put("content", content);
		NetRequest request = new NetRequest("report.html?do=index", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}
}
