/*
 * Ends a share request from ShareContentActivity. On failure the error code is not shown, only a
 * fixed toast, and the share page stays open for another try.
 */
package com.lantenix.activity.share;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * 分享结果：成功后提示并关闭分享页，失败时提示
 */
class ShareResponseListener implements JsonResponseListener {

	final ShareContentActivity activity;

	ShareResponseListener(ShareContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject object) {
		ToastUtils.show("分享成功");
		activity.finish();
	}

	@Override
	public void didFail(String url, String errorCode) {
		ToastUtils.show("分享失败");
	}
}
