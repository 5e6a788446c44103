/*
 * Reports the verification code request for HomeCardBindActivity as a toast. Success shows a fixed
 * text and failure shows the server's message; neither changes the screen's state.
 */
package com.lantenix.activity.find.homecard;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.NetCallback;
import com.lantenix.util.ToastUtils;

/**
 * Tells whether the verification code went out to the phone.
 */
class SendCodeCallback implements NetCallback {

    final HomeCardBindActivity activity;

    SendCodeCallback(HomeCardBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void didSuccess(String url, JSONObject json) {
        ToastUtils.show("验证码已发送");
    }

    @Override
    public void didFail(String url, String message) {
        ToastUtils.show(message);
    }
}
