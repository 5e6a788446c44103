/*
 * GridView that measures its height to fit all of its rows.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 数据为多行的Gridview
 * 
 */
public class CCGridView extends GridView {

	public CCGridView(Context context) {
		super(context);
	}

	public CCGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CCGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		// MAX_VALUE >> 2 (536870911) fits in a MeasureSpec's size bits. With AT_MOST, the grid
		// measures tall enough for every row instead of being limited to the parent's height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthSpec, expandSpec);

	}

}
