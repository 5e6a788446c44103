/*
 * Opens the address from the "url" intent extra in a ProgressWebView with JavaScript on. Back,
 * forward, cancel and refresh buttons each get their own ButtonClickListener, and a
 * PageEventsClient receives the page events.
 */
package com.lantenix.activity.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.view.widget.ProgressWebView;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity{
	
	ProgressWebView webView;
	
	private void initViews() {
		// Fills webView, so this must run after setContentView and before loadPageFromIntent,
		// which would otherwise use a null field.
		webView = (ProgressWebView) findViewById(R.id.web_view);
		Button retreat = (Button) findViewById(R.id.retreat);
		Button advance = (Button) findViewById(R.id.advance);
		Button cancle = (Button) findViewById(R.id.cancle);
		Button refresh = (Button) findViewById(R.id.refresh);
		
		retreat.setOnClickListener(new ButtonClickListener(this));
		advance.setOnClickListener(new ButtonClickListener(this));
		cancle.setOnClickListener(new ButtonClickListener(this));
		refresh.setOnClickListener(new ButtonClickListener(this));
		
		webView.setWebViewClient(new PageEventsClient(this));
	}
	
	
	private void loadPageFromIntent() {
		// 初始化配置
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		
		// JavaScript is switched on before loadUrl, so the first page already runs with it.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_webview);
		
		initViews();
		loadPageFromIntent();
		
	}
	
}
