/*
 * Writes the picked birthday into birthdayTxt.
 */
package com.lantenix.activity.regist;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 选好生日后写入生日栏，格式 yyyy-MM-dd（monthOfYear 从 0 开始）
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final RegistInfoActivity activity;

	DateSetListener(RegistInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The month gains one, and month and day are padded to two digits, so monthOfYear 0 and
		// dayOfMonth 9 end as "-01-09". The year is not padded.
		activity.birthdayTxt.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
	}
}
