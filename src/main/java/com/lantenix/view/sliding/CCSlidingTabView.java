/*
 * Stacks a tab row over a ViewPager, both built in code, with the pager taking the remaining
 * height. setTabs rebuilds one equal-width text tab per title and gives the pager one page per
 * fragment. A tab tap sets the pager's item, and every page selection, whether from a tap or a
 * swipe, recolours the tabs through onPageSelected before reaching the optional listener.
 */
package com.lantenix.view.sliding;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titled tabs over a ViewPager of fragments: a tab tap shows its page, and the tab of
 * the page shown takes the select colour. Page changes also go to the listener set.
 */
public class CCSlidingTabView extends LinearLayout implements ViewPager.OnPageChangeListener {

	private final LinearLayout mTabLayout;
	private final ViewPager mViewPager;
	private final List<TextView> mTabs = new ArrayList<TextView>();
	private ViewPager.OnPageChangeListener mListener;
	/**
	 * Unselected tabs use mTabTextColor and the current tab uses mTabSelectColor; the setters
	 * recolour the tabs at once.
	 */
	private int mTabTextColor = Color.BLACK;
	private int mTabSelectColor = Color.rgb(30, 168, 131);

	public CCSlidingTabView(Context context) {
		this(context, null);
	}

	public CCSlidingTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTabLayout = new LinearLayout(context);
		addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mViewPager = new ViewPager(context);
		// FragmentPagerAdapter names its fragments after the pager's id, so the pager needs its
		// own id before pages are added.
		mViewPager.setId(View.generateViewId());
		mViewPager.addOnPageChangeListener(this);
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public ViewPager getViewPager() {
		return mViewPager;
	}

	public void setTabVisibility(int visibility) {
		mTabLayout.setVisibility(visibility);
	}

	public void setTabTextColor(int color) {
		mTabTextColor = color;
		selectTab(mViewPager.getCurrentItem());
	}

	public void setTabSelectColor(int color) {
		mTabSelectColor = color;
		selectTab(mViewPager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	/** Shows one page per fragment, with the title of the same index on its tab. */
	public void setTabs(List<String> titles, final List<? extends Fragment> fragments) {
		mTabLayout.removeAllViews();
		mTabs.clear();
		// Tabs are made from titles and pages from fragments, so the two lists must be the same
		// length for each tab to match its page.
		for (int i = 0; i < titles.size(); i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(titles.get(i));
			tab.setGravity(Gravity.CENTER);
			int padding = (int) (10 * getResources().getDisplayMetrics().density);
			tab.setPadding(0, padding, 0, padding);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(index);
				}
			});
			mTabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			mTabs.add(tab);
		}
		// The view's context must be a FragmentActivity, whose fragment manager holds the pages.
		mViewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public long getItemId(int position) {
				// Item ids come from each fragment object rather than from its position, so a
				// fragment from a new list is not mistaken for the one that held that position
				// before.
				return System.identityHashCode(fragments.get(position));
			}
		});
		// Colours the tabs for the current page now, since replacing the adapter need not report a
		// page selection.
		selectTab(mViewPager.getCurrentItem());
	}

	public void setupTabs(List<String> titles, List<? extends Fragment> fragments) {
		setTabs(titles, fragments);
	}

	public void setupPages(List<String> titles, List<? extends Fragment> fragments) {
		setTabs(titles, fragments);
	}

	public void setTitlesAndFragments(List<String> titles, List<? extends Fragment> fragments) {
		setTabs(titles, fragments);
	}

	private void selectTab(int position) {
		for (int i = 0; i < mTabs.size(); i++) {
			// A position with no tab, such as one before setTabs, leaves every tab in the normal
			// colour.
			mTabs.get(i).setTextColor(i == position ? mTabSelectColor : mTabTextColor);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}
}
