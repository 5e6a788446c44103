/*
 * Countdown on HealthManagerActivity's send-code button. HealthSendCodeCallback starts the
 * activity's shared instance after a code is sent.
 */
package com.lantenix.activity.my;

import android.os.CountDownTimer;

/**
 * Shows the seconds left on the send-code button and keeps it off until the time is up.
 */
public class HealthCountDownTimer extends CountDownTimer {

	HealthManagerActivity activity;

	public HealthCountDownTimer(HealthManagerActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The button is checked on every tick; with no button, the timer runs without touching any
		// view.
		if (activity.sendCodeButton != null) {
			activity.sendCodeButton.setEnabled(false);
			// Integer division floors the value, so 59999 ms left shows 59秒.
			activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	@Override
	public void onFinish() {
		if (activity.sendCodeButton != null) {
			// The button is enabled again only here, when the count ends.
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setText("获取验证码");
		}
	}
}
