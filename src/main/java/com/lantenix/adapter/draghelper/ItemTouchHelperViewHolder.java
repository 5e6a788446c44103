/*
 * Implemented by view holders that want the drag-state calls from SimpleItemTouchHelperCallback.
 */
package com.lantenix.adapter.draghelper;

/**
 * A row that shows when it is picked up for a drag and when it is let go.
 */
public interface ItemTouchHelperViewHolder {

	void onItemSelected();

	void onItemClear();
}
