package com.common.res.attr;

import com.lantenix.R;

/**
 * Stand-in for the shared resource library's Styleable: the attribute arrays of its views, here
 * the app's own declare-styleable entries (res/values/stubs.xml).
 */
public class Styleable {

	/** max, fill, paintWidth, paintColor, paintMode, in that index order. */
	public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
}
