/*
 * Builds the feed list requests. Each maps its arguments to the feed.html actions friends, select,
 * new or search through Req.get, and all of them page with page and page_limit. The shared
 * instance holds no state.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;

/**
 * 动态列表：伙伴的、精选的、最新的、按类别搜的
 */
public class FeedApi {

	private static FeedApi instance;

	/**
	 * Synchronized, so two first calls cannot build two instances.
	 */
	public static synchronized FeedApi getInstance() {
		if (instance == null) {
			instance = new FeedApi();
		}
		return instance;
	}

	public NetRequest getFeeds(String page, String limit, String order, JsonResponseListener l, Object owner) {
		return Req.get("feed.html?do=friends", owner, l, "page", page, "page_limit", limit, "order", order);
	}

	public NetRequest getSelectFeeds(String tag, String page, String limit, String order, JsonResponseListener l, Object owner) {
		return Req.get("feed.html?do=select", owner, l, "tag", tag, "page", page, "page_limit", limit, "order", order);
	}

	public NetRequest getNewList(String tag, String page, String limit, String order, JsonResponseListener l, Object owner) {
		return Req.get("feed.html?do=new", owner, l, "tag", tag, "page", page, "page_limit", limit, "order", order);
	}

	public NetRequest requestFeed(String kind, String type, String page, String limit, String keyword, JsonResponseListener l,
			Object owner) {
		// The keyword argument goes out under the plural key keywords; kind and type pass through
		// unchanged.
		return Req.get("feed.html?do=search", owner, l, "kind", kind, "type", type, "page", page, "page_limit", limit,
				"keywords", keyword);
	}
}
