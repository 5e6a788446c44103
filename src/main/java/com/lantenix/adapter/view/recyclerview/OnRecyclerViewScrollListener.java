/*
 * Adds dx and dy to running totals that are never reset. On each scroll callback it reports those
 * totals, the direction and whether the end is reached.
 */
package com.lantenix.adapter.view.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener that tells the direction of each scroll, the distance scrolled in total and
 * when the list's end is reached.
 */
public abstract class OnRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

	private int mDistanceX = 0;
	private int mDistanceY = 0;

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		mDistanceX += dx;
		mDistanceY += dy;
		onMoved(mDistanceX, mDistanceY);
		// A positive dy means the content moved toward its end; a dy of zero calls neither method.
		if (dy > 0) {
			onScrollUp();
		} else if (dy < 0) {
			onScrollDown();
		}
		// This fires on every scroll event while the end is shown, not just once.
		if (!recyclerView.canScrollVertically(1)) {
			onBottom();
		}
	}

	public abstract void onScrollUp();

	public abstract void onScrollDown();

	public abstract void onMoved(int distanceX, int distanceY);

	public abstract void onBottom();
}
