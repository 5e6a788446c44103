/*
 * Wraps a ViewPager whose adapter serves the given views directly: each page is the list entry
 * itself, added to the pager when needed and removed when dropped.
 */
package com.lantenix.view.bgabanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * A banner that pages through the views it is given, one page per view.
 */
public class BGABanner extends RelativeLayout {

	private ViewPager mViewPager;

	public BGABanner(Context context) {
		this(context, null);
	}

	public BGABanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		mViewPager = new ViewPager(context);
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setViews(final List<View> views) {
		// The pager takes its height from the first view's layout params when it has any;
		// otherwise it keeps the height set in the constructor.
		if (!views.isEmpty() && views.get(0).getLayoutParams() != null) {
			mViewPager.getLayoutParams().height = views.get(0).getLayoutParams().height;
		}
		mViewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return views.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// The view itself is added, so it must not already have a parent; it also serves
				// as the page key that isViewFromObject compares by identity.
				container.addView(views.get(position));
				return views.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}
}
