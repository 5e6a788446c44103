/*
 * Maps the four buttons under ApproveActivity's web view to back, forward, closing the screen and
 * reloading, matched by view id.
 */
package com.lantenix.activity.find;

import android.view.View;

import com.allavio.bonesocial.activity.R;

/**
 * The four buttons under the apply page: back, forward, close and reload.
 */
class ButtonClickListener implements View.OnClickListener {

    final ApproveActivity activity;

    ButtonClickListener(ApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retreat:
                // History is checked first, so a tap at either end of the history does nothing.
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack();
                }
                break;
            case R.id.advance:
                if (activity.webView.canGoForward()) {
                    activity.webView.goForward();
                }
                break;
            case R.id.cancle:
                // Ends the activity itself, not only the web page.
                activity.finish();
                break;
            case R.id.refresh:
                // Reloads whatever page the web view shows now, including pages reached through
                // links.
                activity.webView.reload();
                break;
        }
    }
}
