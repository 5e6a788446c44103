/*
 * A platform date picker set to the given year, month and day, with a fixed title; the chosen date
 * goes to listener.
 */
package com.lantenix.activity.story;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Date picker of the story editor, titled for the story's date.
 */
public class StoryDatePickerDialog extends DatePickerDialog
{
	public StoryDatePickerDialog( Context context, StoryEditActivity activity,
			OnDateSetListener listener, int year, int month, int day )
	{
		// month is zero-based here, as DatePickerDialog expects.
		super( context, listener, year, month, day );
		setTitle( "选择日期" );
	}
}
