/*
 * Subclass of the platform Button that only forwards the three standard constructors, giving the
 * app its own Button type for layouts and casts.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's Button, named by layouts and casts.
 */
public class Button extends android.widget.Button {

	public Button(Context context) {
		super(context);
	}

	public Button(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Button(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
