/*
 * Turns ItemTouchHelper gestures into ItemTouchHelperAdapter calls. Movement flags are chosen by
 * layout manager type. onMove refuses moves between view types and otherwise lets the adapter
 * decide. Holders that implement ItemTouchHelperViewHolder get onItemSelected when picked up and
 * onItemClear once the gesture and its animation are over.
 */
package com.lantenix.adapter.draghelper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag to reorder (in every direction on a grid, up and down on a list) and swipe to dismiss,
 * passed on to an ItemTouchHelperAdapter; rows that are ItemTouchHelperViewHolders are told
 * when they are picked up and let go.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

	private final ItemTouchHelperAdapter mAdapter;

	public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
		mAdapter = adapter;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// On a grid, rows drag in all four directions and there is no swipe; on other layouts they
		// drag up and down and swipe either way.
		if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
			int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
			return makeMovementFlags(dragFlags, 0);
		}
		// START and END follow the layout direction, so swiping works the same in right-to-left
		// layouts.
		return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		// Rows of different view types never swap: a header, for example, cannot be dragged among
		// ordinary rows.
		if (source.getItemViewType() != target.getItemViewType()) {
			return false;
		}
		// The adapter's answer tells ItemTouchHelper whether the move happened; with false the
		// dragged row keeps its place in the data.
		return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		// The adapter is expected to drop the row and notify; the swiped view has already been
		// animated off.
		mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		// Any non-idle state, drag or swipe, counts as picked up; idle calls pass straight to
		// super.
		if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
			((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
		}
		super.onSelectedChanged(viewHolder, actionState);
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// super first resets the view's drag translation and elevation, then the holder is told it
		// was let go.
		super.clearView(recyclerView, viewHolder);
		if (viewHolder instanceof ItemTouchHelperViewHolder) {
			((ItemTouchHelperViewHolder) viewHolder).onItemClear();
		}
	}

	/** A screen whose rows show their images by the drag state: told when that state changed. */
	public interface RecyclingImageShowByState {
		void changeed();
	}
}
