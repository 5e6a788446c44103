/*
 * A ListView that measures every adapter row to record each row's top offset and the total content
 * height, so that its scroll position in pixels can be read later.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class QuickReturnListView extends ListView {

	private int totalHeight;
	private boolean computed = false;
	private int adapterCount;
	private int[] itemOffsets;

	public QuickReturnListView(Context context) {
		super(context);
	}

	public QuickReturnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void computeItemOffsets() {
		try {
			totalHeight = 0;
			adapterCount = getAdapter().getCount();
			if (itemOffsets == null || itemOffsets.length < adapterCount)
				itemOffsets = new int[adapterCount];

			for (int i = 0; i < adapterCount; i++) {
				// Each row is built fresh and measured unconstrained; e.g. heights 100, 150 and 80
				// give offsets 0, 100 and 250 and a total of 330. Any exception is printed and
				// leaves computed unchanged.
				View item = getAdapter().getView(i, null, QuickReturnListView.this);
				item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				itemOffsets[i] = totalHeight;
				totalHeight += item.getMeasuredHeight();
			}
			computed = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isComputed() {
		return computed;
	}

	public int getComputedScrollY() {
		int pos = getFirstVisiblePosition();
		int scrollY = 0;

		View item = getChildAt(0);
		if (item != null) {
			int top = item.getTop();
			// Needs computeItemOffsets to have run first; e.g. a first visible row at offset 100
			// with its top at -30 gives 130. With no children the result is 0.
			scrollY = itemOffsets[pos] - top;
		}

		return scrollY;
	}

	public int getListHeight() {
		return totalHeight;
	}

}
