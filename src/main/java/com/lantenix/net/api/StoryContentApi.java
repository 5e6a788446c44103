/*
 * Forwards a story content request for one ppid to StoryRequests, with a Context that Req resolves
 * from owner. That Context is null when owner is neither a Context nor a Fragment.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.StoryRequests;

/**
 * 一篇故事的内容：当前的 story.html?do=storyitem
 */
public class StoryContentApi {

	private static StoryContentApi instance;

	public static synchronized StoryContentApi getInstance() {
		if (instance == null) {
			instance = new StoryContentApi();
		}
		return instance;
	}

	public NetRequest getStoryContent(String ppid, JsonResponseListener l, Object owner) {
		return StoryRequests.getStoryItem(Req.context(owner), ppid, l);
	}
}
