/*
 * Builds the paged star-pet list request, sending pageSize as page_limit. One lazily created
 * instance is shared.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;

/**
 * 明星宠物列表
 */
public class StarApi {

	private static StarApi instance;

	public static synchronized StarApi getInstance() {
		if (instance == null) {
			instance = new StarApi();
		}
		return instance;
	}

	public NetRequest createRequest(String pageSize, String page, JsonResponseListener l, Object owner) {
		return Req.get("star.html?do=pets", owner, l, "page_limit", pageSize, "page", page);
	}
}
