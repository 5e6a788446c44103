/*
 * Web screen that loads a remote sign-in page with JavaScript enabled and offers four navigation
 * buttons. onCreate sets the layout, wires the views in initViews and then loads the page; that
 * order matters because webView is only assigned in initViews.
 */
package com.lantenix.activity;

import android.os.Bundle;
import android.widget.Button;

import com.allavio.bonesocial.activity.R;
import com.lantenix.view.widget.ProgressWebView;

public class PaypalActivity extends BaseActivity {
	
	ProgressWebView webView;

	private void initViews() {
		webView = (ProgressWebView) findViewById(R.id.web_view);
		Button retreat = (Button) findViewById(R.id.retreat);
		Button advance = (Button) findViewById(R.id.advance);
		Button cancle = (Button) findViewById(R.id.cancle);
		Button refresh = (Button) findViewById(R.id.refresh);
		
		retreat.setOnClickListener(new PaypalButtonListener(this));
		advance.setOnClickListener(new PaypalButtonListener(this));
		cancle.setOnClickListener(new PaypalButtonListener(this));
		refresh.setOnClickListener(new PaypalButtonListener(this));
		
		// The client is attached before any load, so even the first page goes through
		// PaypalWebViewClient.
		webView.setWebViewClient(new PaypalWebViewClient(this));
	}
	
	private void loadPaymentPage() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("https://passport.company.example/synlogin/alipay.html?returnurl=gutouapp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_webview);
		
		initViews();
		loadPaymentPage();
	}
}
