/*
 * Inflates or reuses a row for each index, finds its TextView, and sets the text from getItemText.
 * The text size depends on whether the index equals currentIndex, which is fixed at construction.
 * Each distinct TextView it touches is kept in arrayList, which grows with every newly inflated
 * row and is never trimmed. Observers are only stored and removed here.
 */
package com.lantenix.adapter.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Wheel adapter whose rows show a text: each row is itemResource inflated (its itemTextResource
 * child, or the row itself, being the TextView), the current row in the large text size and the
 * others in the small one. getTestViews gives the text views made so far.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	protected int itemResourceId;
	protected int itemTextResourceId;
	private final int currentIndex;
	private final int maxsize;
	private final int minsize;
	private final ArrayList<View> arrayList = new ArrayList<View>();
	private final ArrayList<DataSetObserver> observers = new ArrayList<DataSetObserver>();

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex,
			int maxsize, int minsize) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.itemResourceId = itemResource;
		this.itemTextResourceId = itemTextResource;
		this.currentIndex = currentIndex;
		this.maxsize = maxsize;
		this.minsize = minsize;
	}

	protected abstract CharSequence getItemText(int index);

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	public ArrayList<View> getTestViews() {
		return arrayList;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// An index outside 0 to getItemsCount() - 1 gives no view at all.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		if (convertView == null) {
			convertView = inflater.inflate(itemResourceId, parent, false);
		}
		// An id of 0 means the inflated row itself is the TextView.
		TextView textView = (TextView) (itemTextResourceId == 0 ? convertView : convertView.findViewById(itemTextResourceId));
		// contains compares views by identity, so a recycled row is not added twice.
		if (!arrayList.contains(textView)) {
			arrayList.add(textView);
		}
		textView.setText(getItemText(index));
		// setTextSize(float) takes scaled pixels, so with maxsize 24 and minsize 14 the current
		// row shows at 24sp and the others at 14sp.
		textView.setTextSize(index == currentIndex ? maxsize : minsize);
		return convertView;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		// An empty slot reuses or inflates the same layout but gets no text.
		return convertView != null ? convertView : inflater.inflate(itemResourceId, parent, false);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.remove(observer);
	}
}
