/*
 * Ends an image download started from the web view image screen. Either way the progress dialog is
 * dismissed first. Then a toast gives the saved file's path or the failure message.
 */
package com.lantenix.activity.webview;

import com.lantenix.net.DownLoadCallBack;
import com.lantenix.net.DownLoadInfo;
import com.lantenix.util.ToastUtils;

import java.io.File;

/**
 * 图片下载完：关掉加载框，告诉用户保存在哪里或为什么失败
 */
class DownloadCallback implements DownLoadCallBack {
	final WebViewImageViewActivity activity;

	DownloadCallback(WebViewImageViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didDownLoadSuccess(DownLoadInfo info, File file) {
		activity.dismissDialog();
		ToastUtils.show("已经下载到本地" + file.getPath());
	}

	@Override
	public void didDownLoadFail(DownLoadInfo info, String errorMessage) {
		activity.dismissDialog();
		ToastUtils.show(errorMessage);
	}
}
