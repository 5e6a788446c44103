/*
 * Shared helper: context() resolves the owner, params() pairs flat strings, get() builds a
 * NetRequest, and post() reuses get() and then switches the method.
 */
package com.lantenix.net.api;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;

import java.util.HashMap;

/**
 * 旧版接口的请求都经当前的 NetRequest 发出：url(page.html?do=action)、键值对参数
 */
final class Req {

	private Req() {
	}

	/**
	 * owner 是发请求的界面(Activity 或 Fragment)，可为 null
	 */
	static Context context(Object owner) {
		// Any Context is used as is, and a Fragment gives its activity, which is null when the
		// Fragment is detached. Anything else, including null, gives null.
		if (owner instanceof Context) {
			return (Context) owner;
		}
		if (owner instanceof Fragment) {
			return ((Fragment) owner).getActivity();
		}
		return null;
	}

	static HashMap<String, String> params(String... keyValues) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Reads the strings as key-value pairs, so an odd trailing key is dropped:
		// params("a","1","b") gives {a=1}. A repeated key keeps its last value.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
		return params;
	}

	static NetRequest get(String url, Object owner, JsonResponseListener l, String... keyValues) {
		return new NetRequest(url, context(owner), params(keyValues), l);
	}

	static NetRequest post(String url, Object owner, JsonResponseListener l, String... keyValues) {
		NetRequest request = get(url, owner, l, keyValues);
		// Set after construction; get() leaves NetRequest's default method in place.
		request.setMethod(NetRequestMethod.post);
		return request;
	}
}
