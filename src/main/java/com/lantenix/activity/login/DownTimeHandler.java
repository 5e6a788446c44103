/*
 * Holds the password-reset screen's countdown ticks. It is created with the no-argument Handler
 * constructor while the activity's fields are set up, so it uses that thread's looper.
 */
package com.lantenix.activity.login;

import android.os.Handler;
import android.os.Message;

class DownTimeHandler extends Handler{
    final ForgetPasswordActivity activity;

    DownTimeHandler(ForgetPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }
}
