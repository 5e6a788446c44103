package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;

/**
 * 故事列表
 */
public class StoryApi {

	private static StoryApi instance;

	public static synchronized StoryApi getInstance() {
		if (instance == null) {
			instance = new StoryApi();
		}
		return instance;
	}

	public NetRequest getStoryList(String limit, String page, String order, JsonResponseListener l, Object owner) {
		return Req.get("story.html?do=list", owner, l, "page_limit", limit, "page", page, "order", order);
	}

	/**
	 * 一个类别(空为全部)的故事
	 */
	public NetRequest createRequest(String limit, String page, String category, JsonResponseListener l, Object owner) {
		return Req.get("story.html?do=list", owner, l, "page_limit", limit, "page", page, "category", category);
	}
}
