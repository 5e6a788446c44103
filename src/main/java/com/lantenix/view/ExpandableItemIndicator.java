/*
 * Turns the arrow image to 90 degrees for an open group and back to 0 for a closed one, either at
 * once or over 200 ms.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Arrow of an expandable group row: points down while the group is open and right while it is
 * closed, turning when animated.
 */
public class ExpandableItemIndicator extends ImageView {

	private static final long DURATION = 200;

	public ExpandableItemIndicator(Context context) {
		super(context);
	}

	public ExpandableItemIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setExpandedState(boolean isExpanded, boolean animate) {
		float rotation = isExpanded ? 90 : 0;
		// Stops a turn still running, so it cannot end at the old angle after the new one is set.
		animate().cancel();
		if (animate) {
			animate().rotation(rotation).setDuration(DURATION).start();
		} else {
			setRotation(rotation);
		}
	}
}
