/*
 * NetRequest subclass whose only change is sending by POST.
 */
package com.lantenix.net;

import java.util.HashMap;

/**
 * 旧版接口交给 TaskManager 的请求：就是一个 NetRequest
 */
public class NetTask extends NetRequest {

	public NetTask(String url, android.content.Context context, HashMap<String, String> params, JsonResponseListener listener) {
		super(url, context, params, listener);
		// The method is set after the super constructor, so every NetTask is a POST.
		setMethod(NetRequestMethod.post);
	}
}
