/*
 * Builds the story list requests and the story publish upload. Both list methods hit
 * story.html?do=list, one filtered by order and the other by category. Publishing uses
 * NetRequest2, with the JSON text in one map and the zip and cover paths in the file map.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequest2;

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

	/**
	 * 发布故事：data 是故事的 JSON，各页图片打成的 zip 和封面作为文件
	 */
	public NetRequest2 publishStory(String data, String zipPath, String coverPath, JsonResponseListener l) {
		return new NetRequest2("story.html?do=pubstory", Req.params("data", data), Req.params("file", zipPath, "cover", coverPath), l);
	}
}
