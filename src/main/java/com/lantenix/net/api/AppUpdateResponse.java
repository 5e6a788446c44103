/*
 * Wraps the result of an update check: a non-null data object means success and supplies version
 * and url; otherwise both stay null.
 */
package com.lantenix.net.api;

import com.alibaba.fastjson.JSONObject;

/**
 * 检查更新的结果：是否取到，最新版本号与下载地址
 */
public class AppUpdateResponse {

	private final boolean suc;
	private final String version;
	private final String url;

	AppUpdateResponse(JSONObject data) {
		suc = data != null;
		version = suc ? data.getString("version") : null;
		url = suc ? data.getString("url") : null;
	}

	public boolean isSuc() {
		return suc;
	}

	public String getVersion() {
		return version;
	}

	public String getUrl() {
		return url;
	}
}
