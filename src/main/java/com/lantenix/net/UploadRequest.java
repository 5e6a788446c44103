/*
 * CookieRequest that passes its progress and result events straight to the given UploadCallback.
 */
package com.lantenix.net;

import com.lantenix.net.cookie.UploadCallback;

import java.util.HashMap;

/**
 * 旧版的上传请求：一个 CookieRequest，进度与结果交给 UploadCallback
 */
public class UploadRequest extends CookieRequest {

	public UploadRequest(String url, HashMap<String, String> params, UploadCallback callback) {
		// No context is passed to CookieRequest; upload events reach the caller only through
		// callback.
		super(url, null, params, 1, callback);
	}
}
