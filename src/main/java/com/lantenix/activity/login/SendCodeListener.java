/*
 * Handles the get-code response. Failure hides the dialog and re-enables the code label. Success
 * stores the returned uid and starts the countdown.
 */
package com.lantenix.activity.login;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;

class SendCodeListener implements JsonResponseListener{
    final ForgetPasswordActivity activity;

    SendCodeListener(ForgetPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void didFail(String errorCode, String errorMsg) {
        activity.hideLoadingProgress();
        activity.isClick = true;
        activity.setTxtCodeState(0);
    }

    @Override
    public void didSuccess(String errorCode, JSONObject data) {
        activity.hideLoadingProgress();
        // Expects a data object holding uid, which resetpass sends later.
        JSONObject jData = data.getJSONObject("data");
        activity.uid = jData.getString("uid");
        activity.countDownRunnable = new CountDownRunnable(activity);
        // Must come before setTxtCodeState(1), which changes nothing while isLoop is false.
        activity.isLoop = true;
        activity.setTxtCodeState(1);
        // The first tick runs one second after the sent label appears.
        activity.executeDownTime();
    }
}
