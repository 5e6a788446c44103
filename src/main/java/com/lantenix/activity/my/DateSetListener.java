/*
 * Turns a date picker choice into a birth string and passes it to
 * MasterHomeEditActivity.saveProfileField.
 */
package com.lantenix.activity.my;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Saves the picked birthday as "yyyy-m-d"; months are shifted from the picker's zero base.
 */
public class DateSetListener implements DatePickerDialog.OnDateSetListener {

	MasterHomeEditActivity activity;

	public DateSetListener(MasterHomeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// There is no zero padding: month index 2 and day 5 are saved as year-3-5.
		activity.saveProfileField("birth", year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}
}
