/*
 * One tick of the forgot-password countdown: it lowers the activity's shared downTime and asks the
 * activity for another tick, until downTime reaches zero.
 */
package com.lantenix.activity.login;

/**
 * 每秒执行一次的倒计时，结束后恢复获取验证码按钮
 */
class CountDownRunnable implements Runnable{
    final ForgetPasswordActivity activity;

    CountDownRunnable(ForgetPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // From 59 there are 59 ticks of one second each, showing 58 down to 0, then one more tick
        // restores the button.
        if (activity.downTime > 0) {
            activity.downTime--;
            activity.setTxtCodeState(1);
            activity.executeDownTime();
        } else {
            activity.setTxtCodeState(0);
            // The next tick is not scheduled here, so the chain ends; the reset lets the next code
            // request count from the start again.
            activity.downTime = 59;
        }
    }
}
