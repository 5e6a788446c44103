/*
 * Handles download links met inside a WebView by firing an ACTION_VIEW intent for the URL from the
 * given activity, so another app on the device opens it. The user agent, disposition, MIME type
 * and length are not used.
 */
package com.lantenix.interfase;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 网页中的下载链接交给系统（浏览器）下载
 */
public class MyWebViewDownLoadListener implements DownloadListener {
	private Activity activity;

	public MyWebViewDownLoadListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}
}
