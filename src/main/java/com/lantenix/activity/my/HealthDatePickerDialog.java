/*
 * A DatePickerDialog that also calls HealthManagerActivity.hideSoftKeyboard when it stops.
 */
package com.lantenix.activity.my;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * The reminder date picker; the keyboard is put away when it closes.
 */
public class HealthDatePickerDialog extends DatePickerDialog {

	HealthManagerActivity activity;

	public HealthDatePickerDialog(Context context, HealthManagerActivity activity, OnDateSetListener listener,
			int year, int month, int day) {
		super(context, listener, year, month, day);
		this.activity = activity;
	}

	@Override
	protected void onStop() {
		// super.onStop runs first. The keyboard is then hidden on every close, whether a date was
		// set or the dialog was cancelled.
		super.onStop();
		activity.hideSoftKeyboard();
	}
}
