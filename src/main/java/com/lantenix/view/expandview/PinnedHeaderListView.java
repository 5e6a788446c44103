/*
 * Adds no behaviour of its own: both constructors pass straight to CCListView, so it acts exactly
 * like that list under its own name in layouts.
 */
package com.lantenix.view.expandview;

import android.content.Context;
import android.util.AttributeSet;

import com.lantenix.view.pullview.CCListView;

/**
 * The pull-to-refresh, load-more list of the sectioned screens (pet home records, recommended
 * contacts).
 */
public class PinnedHeaderListView extends CCListView {

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
