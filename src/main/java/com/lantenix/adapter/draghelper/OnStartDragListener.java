/*
 * Lets a row's drag handle start a drag, for example by passing its holder to
 * ItemTouchHelper.startDrag.
 */
package com.lantenix.adapter.draghelper;

import android.support.v7.widget.RecyclerView;

/**
 * Told when a row's handle asks to start dragging that row.
 */
public interface OnStartDragListener {

	void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
