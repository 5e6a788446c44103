/*
 * Result listener for the share request made after an upload. It keeps no state and only writes a
 * log line, so neither outcome affects the queue.
 */
package com.lantenix.service;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.Logger;

/**
 * 上传后分享到微博的结果，只记日志
 */
public class WeiboCallback implements JsonResponseListener {

	public WeiboCallback(UploadOfflineService service) {
	}

	@Override
	public void didSuccess(String url, JSONObject object) {
		Logger.info("分享到微博成功");
	}

	@Override
	public void didFail(String url, String errorCode) {
		Logger.error("分享到微博失败" + errorCode);
	}
}
