/*
 * A ListView whose measured height grows to the total height of its rows instead of being bounded
 * by the parent's height spec.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CCScollerListView extends ListView {

	public CCScollerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CCScollerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CCScollerListView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
		// bits carry the mode; AT_MOST lets the list stop at its rows' total height.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
