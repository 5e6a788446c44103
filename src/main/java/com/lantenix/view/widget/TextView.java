/*
 * Subclasses the platform TextView with no change in behaviour; each constructor passes its
 * arguments to the parent, so layouts can inflate it.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's TextView, named by layouts and casts.
 */
public class TextView extends android.widget.TextView {

	public TextView(Context context) {
		super(context);
	}

	public TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
