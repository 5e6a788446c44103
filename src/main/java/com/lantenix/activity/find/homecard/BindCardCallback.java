/*
 * Handles the home card bind request for HomeCardBindActivity. Success shows a toast and closes
 * the screen; failure shows the server's message and leaves the screen open for another try.
 */
package com.lantenix.activity.find.homecard;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.NetCallback;
import com.lantenix.util.ToastUtils;

/**
 * A bound card (or its changed phone) closes the screen; a refusal shows the server's reason.
 */
class BindCardCallback implements NetCallback {

    final HomeCardBindActivity activity;

    BindCardCallback(HomeCardBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void didSuccess(String url, JSONObject json) {
        ToastUtils.show("绑定成功");
        // Closed only on success, so the entered values stay in place after a refusal.
        activity.finish();
    }

    @Override
    public void didFail(String url, String message) {
        ToastUtils.show(message);
    }
}
