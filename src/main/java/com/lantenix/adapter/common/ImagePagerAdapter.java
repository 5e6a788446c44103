/*
 * Hands a fixed list of views to a ViewPager. Each page's key object is the view itself, added to
 * the container when the page is made and removed when it is destroyed.
 */
package com.lantenix.adapter.common;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages through ready-made views, one page per view.
 */
public class ImagePagerAdapter extends PagerAdapter {

	private List<? extends View> views;

	public ImagePagerAdapter(List<? extends View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key object is the view, so a check by identity is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A view can have only one parent, so the pager must have removed it through destroyItem
		// before adding it again.
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
