/*
 * DatePickerDialog subclass that passes its arguments straight to the platform dialog and keeps
 * the record page, so onStop can call hideSoftKeyboard whenever the dialog stops.
 */
package com.lantenix.activity.my;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * The picker for a new date of a history record; the keyboard is put away when it closes.
 */
public class RecordDatePickerDialog extends DatePickerDialog {

	HealthRecordActivity activity;

	public RecordDatePickerDialog(Context context, HealthRecordActivity activity, OnDateSetListener listener,
			int year, int month, int day) {
		super(context, listener, year, month, day);
		this.activity = activity;
	}

	@Override
	protected void onStop() {
		// The platform's stop runs first, then the keyboard is hidden.
		super.onStop();
		activity.hideSoftKeyboard();
	}
}
