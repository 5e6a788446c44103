/*
 * Keeps a public list of items for a RecyclerView adapter. It calls notifyDataSetChanged after
 * each change, so every edit rebinds the whole list.
 */
package com.lantenix.adapter.stickyheaders;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class RecyclerArrayAdapter<T, VH extends RecyclerView.ViewHolder>
		extends RecyclerView.Adapter<VH> {

	public ArrayList<T> items = new ArrayList<>();

	public RecyclerArrayAdapter() {
		// Stable ids are declared, but getItemId returns the position, so an item's id changes
		// when rows before it are added or removed.
		setHasStableIds(true);
	}

	public void add(final int location, final T object) {
		items.add(location, object);
		notifyDataSetChanged();
	}

	public void add(final T object) {
		items.add(object);
		notifyDataSetChanged();
	}

	/**
	 * Adds all elements of the collection; a null collection is ignored.
	 *
	 * @param collection
	 */
	public void addAll(final Collection<? extends T> collection) {
		if (collection != null) {
			items.addAll(collection);
			notifyDataSetChanged();
		}
	}

	/**
	 * Adds all given elements.
	 *
	 * @param items
	 * @see #addAll(Collection)
	 */
	public void addAll(final T... items) {
		// Routes varargs through the collection overload, so the same single notification applies.
		addAll(Arrays.asList(items));
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	public T getItem(final int position) {
		return items.get(position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	public void remove(final T object) {
		// Removes the first element equal to object; the adapter is notified even when nothing
		// matched.
		items.remove(object);
		notifyDataSetChanged();
	}

}
