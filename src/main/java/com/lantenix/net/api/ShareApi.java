/*
 * Builds one POST to share.html?do=index carrying the post id, site, type, text and photo. The
 * shared, lazily created instance keeps no state between calls.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;

/**
 * 把一条内容分享到第三方站点(微博)
 */
public class ShareApi {

	private static ShareApi instance;

	public static synchronized ShareApi getInstance() {
		if (instance == null) {
			instance = new ShareApi();
		}
		return instance;
	}

	public NetRequest share(String ppid, String site, String type, String content, String photo, JsonResponseListener l,
			Object owner) {
		return Req.post("share.html?do=index", owner, l, "ppid", ppid, "site", site, "type", type, "content", content,
				"photo", photo);
	}
}
