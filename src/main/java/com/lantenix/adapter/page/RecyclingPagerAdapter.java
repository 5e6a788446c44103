/*
 * Each page is a View that also serves as its own key. instantiateItem adds the view to the
 * container and returns it, isViewFromObject compares by identity, and destroyItem removes the
 * view and keeps it in mScrapViews for reuse.
 */
package com.lantenix.adapter.page;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * PagerAdapter that builds its pages like a list adapter: a page taken off the pager is kept and
 * handed back to getView as convertView for the next page shown.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

	private final ArrayList<View> mScrapViews = new ArrayList<View>();

	public abstract View getView(int position, View convertView, ViewGroup container);

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Takes the most recently scrapped view, or null when none is kept, so subclasses must
		// handle both cases and rebind every part of a reused page.
		View convertView = mScrapViews.isEmpty() ? null : mScrapViews.remove(mScrapViews.size() - 1);
		View view = getView(position, convertView, container);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		container.removeView(view);
		mScrapViews.add(view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
