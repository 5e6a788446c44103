/*
 * Upload request that sends its file fields with its normal fields through CookieRequest. Results
 * come back through one shared static UploadCallback. That callback casts the request back to
 * NetRequest2 and forwards success or failure to the listener, unless the listener is null or the
 * handler was stopped.
 */
package com.lantenix.net;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.cookie.UploadCallback;
import com.lidroid.xutils.http.HttpHandler;

import java.util.HashMap;

/**
 * 旧版的带文件的请求：一个 CookieRequest(NetManager.upload 按参数名发文件)，结果交给 JsonResponseListener
 */
public class NetRequest2 extends CookieRequest {

	/**
	 * Shared by every instance; each call casts the request back to its own NetRequest2, so only
	 * NetRequest2 instances should be passed this callback.
	 */
	private static final UploadCallback RESULT = new UploadCallback() {
		@Override
		public void uploadProgress(String filePath, CookieRequest request, long currentSize, long totalSize) {
		}

		@Override
		public void uploadSucess(CookieRequest request, JSONObject json) {
			((NetRequest2) request).answer(json, true);
		}

		@Override
		public void uploadFail(CookieRequest request, JSONObject json) {
			((NetRequest2) request).answer(json, false);
		}

		@Override
		public void allUploadComplate(int count) {
		}
	};

	private final String url;
	private final HashMap<String, String> fileParams;
	private JsonResponseListener callback;
	private final HttpHandler<JSONObject> httpHandler = new HttpHandler<JSONObject>();

	/**
	 * @param fileParams 文件参数(值为文件路径)，与 params 一起发出
	 */
	public NetRequest2(String url, HashMap<String, String> params, HashMap<String, String> fileParams, JsonResponseListener callback) {
		super(url, null, params, 1, RESULT);
		if (fileParams != null) {
			// File paths are merged into params, the caller's map, so one map carries both kinds
			// of field; params must not be null when fileParams is given.
			params.putAll(fileParams);
		}
		this.url = url;
		this.fileParams = fileParams;
		this.callback = callback;
	}

	/**
	 * 文件参数(离线队列把它和 getParams 分开存下，之后再建请求)
	 */
	public HashMap<String, String> getFileParams() {
		return fileParams;
	}

	/**
	 * 上传的句柄：stop() 之后结果不再交给 callback
	 */
	public HttpHandler<JSONObject> getHttpHandler() {
		return httpHandler;
	}

	public void setCallback(JsonResponseListener callback) {
		this.callback = callback;
	}

	private void answer(JSONObject json, boolean success) {
		// A cleared callback or a stopped handler drops the result silently.
		if (callback == null || httpHandler.isStopped()) {
			return;
		}
		if (success) {
			callback.didSuccess(url, json);
		} else {
			// On failure the listener gets the response's errorMsg text as its error code.
			callback.didFail(url, json.getString("errorMsg"));
		}
	}
}
