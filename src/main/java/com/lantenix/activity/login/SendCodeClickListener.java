/*
 * Starts an SMS code request on a tap of the code label when the activity allows it and a phone
 * number is entered.
 */
package com.lantenix.activity.login;

import android.view.View;

import com.lantenix.util.ToastUtil;

class SendCodeClickListener implements View.OnClickListener{
    final ForgetPasswordActivity activity;

    SendCodeClickListener(ForgetPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isClick is false while a request or countdown is in progress, so repeat taps do nothing.
        if (activity.isClick) {
            if (!activity.checkPhone()) {
                ToastUtil.getInstance().showToast(activity.getActivity(), "请输入手机号");
                return;
            }

            // Cleared before sending; SendCodeListener.didFail sets it back to true.
            activity.isClick = false;
            activity.sendCode();
        }
    }
}
