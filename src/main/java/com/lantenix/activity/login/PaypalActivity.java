/*
 * Shows a web page in a ProgressWebView with JavaScript enabled and watches its navigations for an
 * alipay: address, which it forwards on the event bus before closing. onCreate calls initView
 * before initData because initData uses the web view that initView looks up.
 */
package com.lantenix.activity.login;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.ZfbAuthorizeCallBackEvent;
import com.lantenix.view.widget.ProgressWebView;

public class PaypalActivity extends BaseActivity {
    private ProgressWebView web_view;

    private void initData() {
        web_view.getSettings().setJavaScriptEnabled(true);

        web_view.loadUrl("https://passport.petportal.example/synlogin/alipay.html?returnurl=gutouapp");
    }

    private void initView() {
        web_view = (ProgressWebView) findViewById(R.id.web_view);
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Each requested URL is loaded in this same view, and returning true tells the
                // WebView that this override has handled the navigation.
                view.loadUrl(url);
                if ("".equals(url) || url == null) {

                } else if (url.startsWith("alipay:")) {
                    BusProvider.getInstance().post(new ZfbAuthorizeCallBackEvent(url));
                    finish();
                }
                return true;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal);
        initView();
        initData();
    }


}
