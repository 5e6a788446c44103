/*
 * Callback that receives the tapped CCBubbleTextView itself.
 */
package com.android.ccmt.img.lib.views.cctext;

/**
 * Told when a bubble is tapped without being dragged.
 */
public interface OnBubbleClickListener {
	void onBubbleClick(CCBubbleTextView view);
}
