/*
 * Hosts a web game page in a WebView with JavaScript, file access and script-opened windows
 * enabled and zoom off; the URL comes from the lantenix.game system property, with a fallback when
 * it is unset.
 */
package com.lantenix.activity.find;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.allavio.bonesocial.activity.R;

@SuppressLint("JavascriptInterface")
public class FengLaikeActivity extends Activity{
	WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenglaike);
		webView = (WebView)findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setSupportZoom(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		// On API 17 and above only methods annotated with @JavascriptInterface are reachable from
		// script; below it no ModernJsBridge is exposed as wst.
		if (Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// API 17 以下不添加js交互接口
		} else {
			webView.addJavascriptInterface(new ModernJsBridge(this), "wst");
		}
		webView.loadUrl(System.getProperty("lantenix.game", "http://192.168.110.154/CocosJSGame/index.html"));
	}
}
