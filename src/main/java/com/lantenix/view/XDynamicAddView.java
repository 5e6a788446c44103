/*
 * Lays its children out left to right in rows, with a gap of 10 dp between labels and between
 * rows. It measures with the same wrap rule it later uses to place them, so the measured height
 * matches the layout.
 */
package com.lantenix.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.model.TagEntity;

import java.util.List;

/**
 * Shows tags as labels laid out in rows, a new row starting where the next label would pass the
 * right edge.
 */
public class XDynamicAddView extends ViewGroup {

	private final int mSpacing;

	public XDynamicAddView(Context context) {
		super(context);
		// 10 dp in pixels, e.g. 20 at density 2.
		mSpacing = (int) (10 * getResources().getDisplayMetrics().density);
	}

	/** Shows one label per tag (its name), replacing the labels shown before. */
	public void setTags(List<TagEntity> tags, ViewGroup parent) {
		// Earlier labels are dropped before the new ones are added.
		removeAllViews();
		int padding = mSpacing / 2;
		for (TagEntity tag : tags) {
			TextView label = new TextView(getContext());
			label.setText(tag.getTag_name());
			label.setGravity(Gravity.CENTER);
			// Horizontal padding is three times the vertical, e.g. 30 and 10 pixels at density 2.
			label.setPadding(padding * 3, padding, padding * 3, padding);
			label.setBackgroundResource(R.drawable.bg_btn_follow);
			addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			// A label wraps only when the row already holds one, so a label wider than the view
			// still gets its own row. E.g. with width 300, labels 120 wide and a gap of 20, the
			// second label starts at 140 and ends at 260, which fits. The third would start at 280
			// and pass 300, so it moves down by the row height plus 20.
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + mSpacing;
				rowHeight = 0;
			}
			x += child.getMeasuredWidth() + mSpacing;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		// The height is the bottom of the last row, passed through resolveSize to respect the
		// parent's limits; no children gives 0.
		setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Same wrap test as onMeasure, using the width the view actually got.
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + mSpacing;
				rowHeight = 0;
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + mSpacing;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
	}
}
