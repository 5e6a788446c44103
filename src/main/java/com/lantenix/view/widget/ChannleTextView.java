/*
 * TextView subclass that only forwards the standard constructors, giving channel text its own type
 * for layouts and casts.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text view that channel names and channel section headers are shown in.
 */
public class ChannleTextView extends android.widget.TextView {

	public ChannleTextView(Context context) {
		super(context);
	}

	public ChannleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChannleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
