/*
 * Builds the config fetch by version and key, a detail fetch by id, and a feedback post, all
 * through Req with the Context taken from owner. One lazily created, stateless instance is shared,
 * and the request package has a subclass of it.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;

/**
 * 配置(广告位、频道页内容)与意见反馈
 */
public class ConfigRequest {

	private static ConfigRequest instance;

	public static synchronized ConfigRequest getInstance() {
		if (instance == null) {
			instance = new ConfigRequest();
		}
		return instance;
	}

	public NetRequest request(String version, String key, JsonResponseListener l, Object owner) {
		return Req.get("config.html?do=get", owner, l, "version", version, "key", key);
	}

	public NetRequest requestDetail(String id, JsonResponseListener l, Object owner) {
		return Req.get("config.html?do=detail", owner, l, "id", id);
	}

	public NetRequest submitFeedback(String content, JsonResponseListener l, Object owner) {
		return Req.post("report.html?do=feedback", owner, l, "content", content);
	}
}
