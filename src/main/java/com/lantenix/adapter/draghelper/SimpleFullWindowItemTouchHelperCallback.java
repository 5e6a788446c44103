/*
 * Narrows SimpleItemTouchHelperCallback to dragging in all four directions on any layout, with
 * swiping off. It also reports where the dragged row is each time it is drawn. Moves still pass
 * through the parent's onMove, so a row only swaps with rows of the same view type.
 */
package com.lantenix.adapter.draghelper;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag to reorder in every direction, without swipe, telling a ChangeLocation where the dragged
 * row is as it moves.
 */
public class SimpleFullWindowItemTouchHelperCallback extends SimpleItemTouchHelperCallback {

	private ChangeLocation mChangeLocation;

	public SimpleFullWindowItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
		super(adapter);
	}

	public void setChangeLocation(ChangeLocation changeLocation) {
		mChangeLocation = changeLocation;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// Swipe flags of 0 mean onSwiped never fires, so onItemDismiss is never reached from this
		// callback.
		return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
	}

	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
			int actionState, boolean isCurrentlyActive) {
		// super draws the row shifted by dX and dY first; the reported point uses the same
		// offsets.
		super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
		// Only drag frames are reported, and none until setChangeLocation has been called.
		if (mChangeLocation != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
			// Layout left and top plus the drag offset give the drawn top-left corner: a row laid
			// out at (0, 300) and dragged by (20, -50) reports (20, 250).
			mChangeLocation.callBack(viewHolder.itemView.getLeft() + dX, viewHolder.itemView.getTop() + dY);
		}
	}

	/** Told where the dragged row is, in the list's coordinates. */
	public interface ChangeLocation {
		void callBack(float x, float y);
	}
}
