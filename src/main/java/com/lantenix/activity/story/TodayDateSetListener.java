/*
 * Turns a picked date into a yyyy-MM-dd string and checks it with the editor's isPastDate. It adds
 * the date as an entry only when that check passes.
 */
package com.lantenix.activity.story;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lantenix.util.ToastUtils;

import java.util.Locale;

/**
 * Date picker of the story editor: a new date entry is added, as yyyy-MM-dd. A day after today is refused.
 */
public class TodayDateSetListener implements DatePickerDialog.OnDateSetListener
{
	StoryEditActivity activity;

	public TodayDateSetListener( StoryEditActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onDateSet( DatePicker view, int year, int monthOfYear, int dayOfMonth )
	{
		// DatePicker months are zero-based, hence the +1: monthOfYear 0 becomes "01". Locale.US
		// keeps the digits ASCII whatever the device locale is.
		String date = String.format( Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth );
		if ( !activity.isPastDate( date ) )
		{
			ToastUtils.show( "不能选择今天以后的日期" );
			return;
		}
			activity.addDate( date );
	}
}
