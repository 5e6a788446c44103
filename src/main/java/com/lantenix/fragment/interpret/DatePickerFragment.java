/*
 * Builds the dialog with itself as the date-set listener and forwards the chosen date to an
 * optional DatePickerSetListener, which the caller sets before showing the dialog.
 */
package com.lantenix.fragment.interpret;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A date picker dialog that starts on today and hands the chosen date on as "yyyy-MM-dd".
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	public interface DatePickerSetListener {
		void setDate(String date);
	}

	private DatePickerSetListener listener;

	public void setDatePickerSetListener(DatePickerSetListener listener) {
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar c = Calendar.getInstance();
		return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// If no listener has been set, the chosen date is dropped.
		if (listener != null) {
			// DatePicker months are zero-based, so month + 1 is needed: month 0 and day 5 become
			// "-01-05".
			listener.setDate(String.format("%d-%02d-%02d", year, month + 1, day));
		}
	}
}
