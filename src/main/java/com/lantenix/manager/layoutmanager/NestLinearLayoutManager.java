/*
 * Linear manager sized by its content and never scrolling vertically on its own.
 */
package com.lantenix.manager.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list for a RecyclerView nested in a scrolling parent: it takes the height of all its
 * rows and leaves vertical scrolling to the parent.
 */
public class NestLinearLayoutManager extends LinearLayoutManager {

	public NestLinearLayoutManager(Context context) {
		super(context);
		// Auto-measure lets a wrap_content RecyclerView take its height from its laid-out rows.
		setAutoMeasureEnabled(true);
	}

	@Override
	public boolean canScrollVertically() {
		// Returning false means vertical drags are not consumed here, so the parent scrolls.
		return false;
	}
}
