/*
 * Reserves mHeight pixels under each child in getItemOffsets and paints a light grey bar into that
 * gap in onDraw. The bar spans the list's width inside its left and right padding.
 */
package com.lantenix.adapter.stickyheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel line under every row of a vertical list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

	private final Paint mPaint = new Paint();
	private final int mHeight;

	public DividerDecoration(Context context) {
		mPaint.setColor(0xFFE5E5E5);
		// The int cast binds before the division: density 3.0 gives 1 and 4.0 gives 2, while 1.5
		// gives 0, which max raises to 1.
		mHeight = Math.max(1, (int) context.getResources().getDisplayMetrics().density / 2);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.set(0, 0, 0, mHeight);
	}

	@Override
	public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
					child.getBottom() + mHeight, mPaint);
		}
	}
}
