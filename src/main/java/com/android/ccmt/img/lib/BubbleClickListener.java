/*
 * Click listener for a bubble view that passes the tapped view's tag to the bubble screen as
 * operation 1.
 */
package com.android.ccmt.img.lib;

import android.view.View;

/**
 * A tap on a bubble makes it the one that can be moved and scaled.
 */
public class BubbleClickListener implements View.OnClickListener {
	private CCTextBubbleActivity activity;

	public BubbleClickListener(CCTextBubbleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBubbleOperation(v.getTag(), 1);
	}
}
