/*
 * Forces both measure specs to EXACTLY before DrawerLayout measures, since DrawerLayout expects
 * exact sizes. An UNSPECIFIED dimension, such as a scrolling parent gives, falls back to the
 * screen's width or height in pixels. This lets the drawer sit inside scrolling or wrap-content
 * parents.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

/**
 * DrawerLayout that may be laid out inside scrolling or wrap-content parents: it measures
 * itself at the size offered (or the screen's) instead of requiring an exact size.
 */
public class CustomDrawerLayout extends DrawerLayout {

	public CustomDrawerLayout(Context context) {
		super(context);
	}

	public CustomDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Screen metrics are read on every measure, so they follow rotation.
		super.onMeasure(exactly(widthMeasureSpec, getResources().getDisplayMetrics().widthPixels),
				exactly(heightMeasureSpec, getResources().getDisplayMetrics().heightPixels));
	}

	/**
	 * An AT_MOST size becomes exact, so AT_MOST 600 turns into EXACTLY 600; only UNSPECIFIED uses
	 * the fallback.
	 */
	private static int exactly(int measureSpec, int fallback) {
		int size = MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(measureSpec);
		return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
	}
}
