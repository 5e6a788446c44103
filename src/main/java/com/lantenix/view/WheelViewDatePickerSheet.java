/*
 * Builds a bottom dialog with three wheels whose item indexes map to numbers: year index i is 1970
 * plus i, month index i is month i+1, and day index i is day i+1. The day wheel is rebuilt
 * whenever the year or month wheel stops, so it always has as many days as that month. Confirm
 * formats the three indexes back into a date string for the listener.
 */
package com.lantenix.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lantenix.R;
import com.lantenix.adapter.wheelview.AbstractWheelTextAdapter;
import com.lantenix.interfase.WheelViewDatePikerListener;
import com.lantenix.view.wheelview.OnWheelScrollListener;
import com.lantenix.view.wheelview.WheelView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom sheet with year, month and day wheels, starting at today; confirm hands the date picked,
 * as yyyy-MM-dd, to the listener.
 */
public class WheelViewDatePickerSheet {

	private static final int FIRST_YEAR = 1970;

	public static Dialog showDatePicker(Context context, final WheelViewDatePikerListener listener) {
		final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogTheme);
		dialog.setContentView(R.layout.wheel_date_picker_sheet);
		final Calendar today = Calendar.getInstance();
		final WheelView year = (WheelView) dialog.findViewById(R.id.date_year);
		final WheelView month = (WheelView) dialog.findViewById(R.id.date_month);
		final WheelView day = (WheelView) dialog.findViewById(R.id.date_day);
		// Years run up to ten past the current one, giving the current year minus 1959 items.
		year.setViewAdapter(new NumberAdapter(context, FIRST_YEAR, today.get(Calendar.YEAR) + 10));
		year.setCurrentItem(today.get(Calendar.YEAR) - FIRST_YEAR);
		month.setViewAdapter(new NumberAdapter(context, 1, 12));
		// Calendar.MONTH is already 0-based, so it serves directly as the wheel index.
		month.setCurrentItem(today.get(Calendar.MONTH));
		setDays(context, year, month, day);
		// The day index is the day of the month minus 1.
		day.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
		final Context ctx = context;
		OnWheelScrollListener daysFollow = new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// Runs after the year or month wheel settles; the day wheel has no such listener,
				// so scrolling days never rebuilds it.
				setDays(ctx, year, month, day);
			}
		};
		year.addScrollingListener(daysFollow);
		month.addScrollingListener(daysFollow);
		dialog.findViewById(R.id.date_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.date_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Locale.US keeps the digits ASCII, and %02d pads, e.g. the indexes for March 5
				// give "-03-05".
				listener.complate(String.format(Locale.US, "%d-%02d-%02d", FIRST_YEAR + year.getCurrentItem(),
						month.getCurrentItem() + 1, day.getCurrentItem() + 1));
			}
		});
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
		return dialog;
	}

	/** Gives the day wheel as many days as the picked month has. */
	private static void setDays(Context context, WheelView year, WheelView month, WheelView day) {
		Calendar calendar = Calendar.getInstance();
		// Day 1 keeps the calendar from rolling into the next month before the maximum is read,
		// e.g. it gives 29 for February of a leap year.
		calendar.set(FIRST_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
		int current = day.getCurrentItem();
		day.setViewAdapter(new NumberAdapter(context, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
		// Puts the previously chosen day index back on the new adapter.
		day.setCurrentItem(current);
	}

	static class NumberAdapter extends AbstractWheelTextAdapter {
		final int min;
		final int max;

		NumberAdapter(Context context, int min, int max) {
			super(context, R.layout.date_picker_item_layout, R.id.date_item_label, -1, 18, 16);
			this.min = min;
			this.max = max;
		}

		@Override
		protected CharSequence getItemText(int index) {
			// Items count up from min, e.g. min 1 and max 12 give 12 items "1" to "12".
			return String.valueOf(min + index);
		}

		@Override
		public int getItemsCount() {
			return max - min + 1;
		}
	}
}
