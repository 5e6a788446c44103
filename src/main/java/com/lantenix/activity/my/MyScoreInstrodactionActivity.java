/*
 * Shows the score introduction in a WebView with JavaScript turned on, loading the URL that
 * AppUpdateRequest supplies under a nav bar with a back logo.
 */
package com.lantenix.activity.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.net.api.AppUpdateRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 积分介绍
 */
@SuppressLint("SetJavaScriptEnabled")
public class MyScoreInstrodactionActivity extends BaseActivity {

	@ViewInject(R.id.webview)
	WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_my_score_instrodaction);
		navBar = setupNavBar();
		navBar.setTitleText("积分介绍");
		navBar.setLogo(R.drawable.drop_back);
		
		WebSettings settings = webView.getSettings();
		// JavaScript is turned on before loadUrl, so the page's scripts run from the first load.
		settings.setJavaScriptEnabled(true);
		
		webView.loadUrl(AppUpdateRequest.getInstance().getScoreIntroUrl());
	}

}
