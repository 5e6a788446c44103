/*
 * Upload callbacks: per-file progress as bytes so far and total bytes, success or failure for each
 * request with its JSON, and a final call with a count.
 */
package com.lantenix.net.cookie;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.CookieRequest;

/**
 * 文件上传回调
 */
public interface UploadCallback {

	void uploadProgress(String filePath, CookieRequest request, long currentSize, long totalSize);

	void uploadSucess(CookieRequest request, JSONObject json);

	void uploadFail(CookieRequest request, JSONObject json);

	void allUploadComplate(int count);
}
