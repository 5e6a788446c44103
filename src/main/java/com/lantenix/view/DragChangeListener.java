/*
 * Callback of a drag-to-reorder grid: onChange reports each move of the dragged item, and
 * onStopDrag reports the release.
 */
package com.lantenix.view;

/**
 * Drag events of CCDragGridView: a long press starts a drag, an item moves from one position to
 * another, the finger lifts.
 */
public interface DragChangeListener {

	/** The screens that reorder by drag act only on the move and the drop. */
	default void onStartDrag() {
	}

	void onChange(int from, int to);

	void onStopDrag();
}
