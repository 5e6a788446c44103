/*
 * Formats the picked date and sends it, with the pet id from the activity's intent, to
 * HealthApi.setQcMy. HealthSetCallback then reloads the reminders.
 */
package com.lantenix.activity.my;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lantenix.net.request.HealthApi;

/**
 * Sets the picked day as the last 驱虫 (type 2) or 免疫 (type 1) date, then reloads the reminders.
 */
public class HealthDateSetListener implements DatePickerDialog.OnDateSetListener {

	HealthManagerActivity activity;

	public HealthDateSetListener(HealthManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The value is zero padded, with the picker's zero-based month shifted: month index 2 and
		// day 5 become 03 and 05.
		String time = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
		// Any recordType other than qc, including null, sends type 1.
		String type = "qc".equals(activity.recordType) ? "2" : "1";
		HealthApi.setQcMy(activity, activity.getIntent().getStringExtra("pid"), time, type,
				new HealthSetCallback(activity)).execute();
	}
}
