/*
 * Builds the popular-list request, sending days, page and page_limit to feed.html?do=adorable
 * through Req.get. One shared, stateless instance is created lazily under a lock.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;

/**
 * 萌宠榜：近 days 天最受欢迎的内容
 */
public class NetRequestBuilder {

	private static NetRequestBuilder instance;

	public static synchronized NetRequestBuilder getInstance() {
		if (instance == null) {
			instance = new NetRequestBuilder();
		}
		return instance;
	}

	public NetRequest createAdorableListRequest(String days, String page, String limit, JsonResponseListener l, Object owner) {
		return Req.get("feed.html?do=adorable", owner, l, "days", days, "page", page, "page_limit", limit);
	}
}
