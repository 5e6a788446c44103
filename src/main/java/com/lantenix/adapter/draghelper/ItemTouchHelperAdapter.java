/*
 * Lets SimpleItemTouchHelperCallback pass drag moves and swipe dismissals on to the data behind a
 * list.
 */
package com.lantenix.adapter.draghelper;

/**
 * An adapter whose rows can be dragged to another place or swiped away.
 */
public interface ItemTouchHelperAdapter {

	/** Moves the row at fromPosition to toPosition; true when it moved. */
	boolean onItemMove(int fromPosition, int toPosition);

	/**
	 * Called when the row at position was swiped away.
	 */
	void onItemDismiss(int position);
}
