/*
 * Two builders for story endpoints. The first publishes a story by POSTing a single data string
 * built by the caller; the second fetches one item by ppid with GET.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;

import java.util.HashMap;

/**
 * 故事
 * 
 */
public class StoryRequests {

	public static NetRequest publishStory(Context context, String data, JsonResponseListener listener) {
		// All story content travels in the one data field, which this method neither shapes nor
		// checks.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("data", data);
		NetRequest request = new NetRequest("story.html?do=pubstory", context, params, listener);
		request.setMethod(NetRequestMethod.post);
		return request;
	}

	public static NetRequest getStoryItem(Context context, String ppid, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ppid", ppid);
		NetRequest request = new NetRequest("story.html?do=storyitem", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}
}
