/*
 * Object that the apply page's JavaScript calls. WebView runs interface methods on a background
 * thread, so onFinish posts the activity's onFinish to the UI thread.
 */
package com.lantenix.activity.find;

import android.webkit.JavascriptInterface;

/**
 * The "handler" object of the apply page: the page calls onFinish when the application is sent.
 */
class JsBridge {

    final ApproveActivity activity;

    JsBridge(ApproveActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onFinish() {
        // The activity's onFinish may touch views, so it has to run on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.onFinish();
            }
        });
    }
}
