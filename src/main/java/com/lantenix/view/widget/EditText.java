/*
 * Subclass of the platform EditText that only forwards the three standard constructors, giving the
 * app its own edit box type for layouts and casts.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's EditText, named by layouts and casts.
 */
public class EditText extends android.widget.EditText {

	public EditText(Context context) {
		super(context);
	}

	public EditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
