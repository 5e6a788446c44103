/*
 * Handles the request that sets the card's pet for HomeCardEditPetActivity. Success shows a toast
 * and closes the screen; failure shows the server's message and keeps the screen open.
 */
package com.lantenix.activity.find.homecard;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.NetCallback;
import com.lantenix.util.ToastUtils;

/**
 * The card now names the chosen pet: the screen closes; a refusal shows the server's reason.
 */
class RecognizePetCallback implements NetCallback {

    final HomeCardEditPetActivity activity;

    RecognizePetCallback(HomeCardEditPetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void didSuccess(String url, JSONObject json) {
        ToastUtils.show("绑定成功");
        activity.finish();
    }

    @Override
    public void didFail(String url, String message) {
        ToastUtils.show(message);
    }
}
