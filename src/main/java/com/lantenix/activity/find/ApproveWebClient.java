/*
 * Sends every link tapped in the apply page back into the same web view rather than to another
 * app.
 */
package com.lantenix.activity.find;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the apply page inside the screen's web view.
 */
class ApproveWebClient extends WebViewClient {

    final ApproveActivity activity;

    ApproveWebClient(ApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true tells WebView that the client handled it, so no
        // other app is started.
        view.loadUrl(url);
        return true;
    }
}
