/*
 * Adapts the platform date picker's callback to TimeListener by formatting the chosen date as a
 * string.
 */
package com.lantenix.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lantenix.db.model.DBPetEntity;

/**
 * Hands the day picked for a pet's record, as yyyy-MM-dd, to the screen, which checks it against
 * today and the pet's birthday.
 */
public class BirthdayDateListener implements DatePickerDialog.OnDateSetListener {

	TimeListener timeListener;

	public BirthdayDateListener(DBPetEntity petEntity, TimeListener timeListener) {
		this.timeListener = timeListener;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// DatePicker months start at zero, so 1 is added. Month and day are zero-padded to two
		// digits, so month 0 and day 5 become 01 and 05 after the year.
		timeListener.onTimeChanged(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
	}
}
