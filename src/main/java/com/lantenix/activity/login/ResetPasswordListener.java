/*
 * Handles the reset-password response. On success it shows the response's errorMsg text, stops the
 * countdown and closes the screen.
 */
package com.lantenix.activity.login;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtil;

class ResetPasswordListener implements JsonResponseListener{
    final ForgetPasswordActivity activity;

    ResetPasswordListener(ForgetPasswordActivity activity){
        this.activity = activity;
    }

    /**
     * Does nothing on failure, so the screen stays open with its inputs intact.
     */
    @Override
    public void didFail(String errorCode, String errorMsg) {

    }

    @Override
    public void didSuccess(String errorCode, JSONObject data) {
        ToastUtil.getInstance().showToast(activity.getActivity(), data.getString("errorMsg"));
        // The pending tick is removed and isLoop cleared before finish, so the countdown does not
        // touch the label after the screen closes.
        activity.handler.removeCallbacks(activity.countDownRunnable);
        activity.isLoop = false;

        activity.finish();
    }
}
