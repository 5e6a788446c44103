/*
 * Fragment pager adapter backed by a caller-supplied list of BaseFragment pages. The page count
 * follows the list size, and every page is reported as changed, so notifyDataSetChanged rebuilds
 * them.
 */
package com.lantenix.view.iviewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lantenix.base.BaseFragment;

import java.util.ArrayList;

public abstract class VerticalPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<BaseFragment> mFragmentList = null;

	public VerticalPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragmentList) {
		super(fm);
		mFragmentList = fragmentList;
	}

	@Override
	public int getCount() {
		return mFragmentList.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Out-of-range positions fall back to the first fragment: with size 3, position 5 returns
		// item 0.
		if (position < mFragmentList.size())
			return mFragmentList.get(position);
		return mFragmentList.get(0);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager recreate each page on every data change.
		return POSITION_NONE;
	}

	public float getPageSize(int position) {
		return getPageWidth(position);
	}

	@Override
	public float getPageWidth(int position) {
		return super.getPageWidth(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return (BaseFragment) super.instantiateItem(container, position);
	}

}
