/*
 * Wraps a ViewPager that shows the views kept in mPages. addView and removeAllViews are redirected
 * to that list, and the adapter rebuilds the pager on every change. A main-thread Handler turns
 * the pages every five seconds, from startPlay until the view is detached.
 */
package com.lantenix.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lantenix.view.listener.CCOnItemClickListener;

import java.util.ArrayList;

/**
 * Slide show: each view added is a page; startPlay turns the pages by themselves, and a tap on
 * a page goes to the CCOnItemClickListener with its position.
 */
public class CCSlidingPlayView extends LinearLayout {

	private static final long PLAY_INTERVAL = 5000;

	private final ViewPager mViewPager;
	private final ArrayList<View> mPages = new ArrayList<View>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private CCOnItemClickListener mOnItemClickListener;
	private boolean mPlaying = false;

	private final PagerAdapter mAdapter = new PagerAdapter() {
		@Override
		public int getCount() {
			return mPages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View page = mPages.get(position);
			// A view can have only one parent, so the page first leaves any old one.
			if (page.getParent() != null) {
				((ViewGroup) page.getParent()).removeView(page);
			}
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so additions
			// and clears show at once.
			return POSITION_NONE;
		}
	};

	private final Runnable mPlayRunnable = new Runnable() {
		@Override
		public void run() {
			if (mPlaying && mPages.size() > 1) {
				// Wraps to the first page: with 3 pages, item 2 goes to 0.
				mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size(), true);
			}
			// It keeps rescheduling while playing even with one page, so pages added later start
			// turning.
			if (mPlaying) {
				mHandler.postDelayed(this, PLAY_INTERVAL);
			}
		}
	};

	public CCSlidingPlayView(Context context) {
		this(context, null);
	}

	public CCSlidingPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mViewPager = new ViewPager(context);
		mViewPager.setAdapter(mAdapter);
		// super.addView bypasses the override below, so the pager itself is not taken as a page.
		super.addView(mViewPager, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Adds a page. */
	@Override
	public void addView(View page) {
		// The position is fixed when the page is added and sent to the listener on each tap.
		final int position = mPages.size();
		page.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onClick(position, v);
				}
			}
		});
		mPages.add(page);
		mAdapter.notifyDataSetChanged();
	}

	/** Removes every page. */
	@Override
	public void removeAllViews() {
		// Only the pages go; the pager stays a child, and pages added later count their positions
		// from 0 again.
		mPages.clear();
		mAdapter.notifyDataSetChanged();
	}

	public void setOnItemClickListener(CCOnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public void startPlay() {
		// The guard keeps a second call from posting the runnable twice.
		if (!mPlaying) {
			mPlaying = true;
			mHandler.postDelayed(mPlayRunnable, PLAY_INTERVAL);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		mPlaying = false;
		// Playing stops here; after reattaching, startPlay must be called again.
		mHandler.removeCallbacks(mPlayRunnable);
		super.onDetachedFromWindow();
	}
}
