/*
 * Keeps a horizontal tab strip in step with a ViewPager. setViewPager moves the page-change
 * listener onto the new pager and rebuilds the tabs. A tab click selects its page, and every page
 * selection, from a swipe or a click, comes back through mPageListener to recolour the tabs and
 * scroll the chosen one towards the centre. notifyDataSetChanged reads mViewPager, so setViewPager
 * must come first; call it again whenever the pages or titles change.
 */
package com.lantenix.view.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrolling row of tabs, one per page title of a ViewPager: a tap shows its page, and the tab of
 * the page shown is highlighted and scrolled into view.
 */
public class TabPageIndicator extends HorizontalScrollView {

	/**
	 * Colour of the selected tab's text; all other tabs use NORMAL_COLOR.
	 */
	private static final int SELECTED_COLOR = 0xFFFD6466;
	private static final int NORMAL_COLOR = Color.DKGRAY;

	private final LinearLayout mTabLayout;
	private ViewPager mViewPager;

	/**
	 * A single listener instance, so that it can be removed from the old pager when another pager
	 * is set.
	 */
	private final ViewPager.SimpleOnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			setCurrentItem(position);
		}
	};

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mTabLayout = new LinearLayout(context);
		// The strip is WRAP_CONTENT wide, so it can grow past the view and scroll.
		addView(mTabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager view) {
		if (mViewPager != null) {
			mViewPager.removeOnPageChangeListener(mPageListener);
		}
		mViewPager = view;
		mViewPager.addOnPageChangeListener(mPageListener);
		notifyDataSetChanged();
	}

	/** Rebuilds the tabs from the pager's adapter. */
	public void notifyDataSetChanged() {
		mTabLayout.removeAllViews();
		PagerAdapter adapter = mViewPager.getAdapter();
		// 12dp of side padding converted to pixels; for example, density 2 gives 24px.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		// An adapter that is null yields an empty strip rather than a failure.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Copied to a final local so that each click listener keeps its own page index.
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, 0, padding, 0);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(index);
				}
			});
			mTabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		}
		// Reapplies the highlight, since the rebuilt tabs start without the selected colour.
		setCurrentItem(mViewPager.getCurrentItem());
	}

	private void setCurrentItem(int item) {
		for (int i = 0; i < mTabLayout.getChildCount(); i++) {
			TextView tab = (TextView) mTabLayout.getChildAt(i);
			tab.setTextColor(i == item ? SELECTED_COLOR : NORMAL_COLOR);
			if (i == item) {
				// Scroll target centring the tab: a tab at left 500, width 100, in a strip view
				// 400 wide gives 500 - 150 = 350.
				smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
			}
		}
	}
}
