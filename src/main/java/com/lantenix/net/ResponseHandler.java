/*
 * Runs on the looper it was created on and turns messages from sendHandlerMessage into listener
 * calls. Codes 520 and 519 carry a downloaded File or a failure text. Every other code carries a
 * JSON string, which is parsed, may trigger navigation and a stored static URL, and is then routed
 * by code: 620 to the upload callback, 100 to handleResponse and 999 to handleFailure. Any
 * exception is turned back into a 999 message through handleException.
 */
package com.lantenix.net;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.manager.XActivityManager;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentUtil;

import java.io.File;
import java.util.HashMap;

class ResponseHandler extends Handler {

	final NetManager netManager;

	ResponseHandler(NetManager netManager) {
		this.netManager = netManager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		HashMap<String, Object> messageParam = (HashMap<String, Object>) msg.obj;
		try {

			if (msg.what == 520) {
				NetRequest netRequest = (NetRequest) messageParam.get("linker");
				if (netRequest.getDownloadListener() != null) {
					File file=(File) messageParam.get("body");
					netRequest.getDownloadListener().didDownLoadSuccess(netRequest.getRawUrl(), file);
				}
			} else if (msg.what == 519) {
				NetRequest netRequest = (NetRequest) messageParam.get("linker");
				if (netRequest.getDownloadListener() != null) {
					String failureinfo=messageParam.get("body").toString();
					// A download failure always reports errorCode 1, with the message text from
					// DownloadCallback.
					netRequest.getDownloadListener().didDownLoadFail(netRequest.getRawUrl(),	1,failureinfo );
				}

			} else {

				String body = messageParam.get("body").toString();
				if (!StrUtil.isEmpty(body)) {
					JSONObject object = JSON.parseObject(body);
					String showTarget = object.getString("showTarget");
					String staticUrl = object.getString("staticUrl");
					if (StrUtil.isEmpty(staticUrl)) {
						staticUrl = "";
					}
					// Every parsed response overwrites STATIC_URL, storing an empty string when
					// the field is missing.
					SharePrefenceUtil.defaultCenter().putKeyForValue("STATIC_URL", staticUrl);
					if (!StrUtil.isEmpty(showTarget)) {
						// A non-empty showTarget opens a screen from the current activity before
						// any listener runs.
						IntentUtil.starIntent(XActivityManager.getInstance().getCurryRunningActivity(), showTarget);
					}
					int errorCode = object.getIntValue("errorCode");
					if (msg.what == 620) {
						CookieRequest upload = (CookieRequest) messageParam.get("linker");
						UploadCallback uploadCallback = upload.getUploadCallback();
						if (uploadCallback != null) {
							// Upload success is decided by JSON errorCode 100, not by the HTTP
							// status.
							if (errorCode == 100) {
								uploadCallback.uploadSucess(upload, object);
							} else {
								uploadCallback.uploadFail(upload, object);
							}

						}
					} else {
						if (msg.what == 100) {
							NetRequest netRequest = (NetRequest) messageParam.get("linker");
							netManager.handleResponse(netRequest, object);
						}
						if (msg.what == 999) {
							NetRequest netRequest = (NetRequest) messageParam.get("linker");
							netManager.handleFailure(netRequest, object);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A JSON parse failure or cast error is reported as a 999 message. That message
			// carries valid JSON, so it does not fail again when parsed.
			try {
				NetRequest netRequest = (NetRequest) messageParam.get("linker");
				netManager.handleException(netRequest, e);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
}
