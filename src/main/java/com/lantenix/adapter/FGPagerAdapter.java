/*
 * Serves a fixed list of fragments to a ViewPager. Ids and positions are chosen so that replacing
 * a list entry and refreshing the pager rebuilds that page.
 */
package com.lantenix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.lantenix.base.BaseFragment;

import java.util.ArrayList;

public class FGPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> mFragmentList = null;

    public FGPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> list) {
        super(fm);
        mFragmentList = list;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end yields the first fragment instead of throwing.
        if (position < mFragmentList.size()) {
            return mFragmentList.get(position);
        }

        return mFragmentList.get(0);
    }

    @Override
    public long getItemId(int position) {
        // Keyed by fragment instance so a swapped list entry gets its own tag.
        return System.identityHashCode(getItem(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return (BaseFragment) super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged. Pages
        // are then recreated and looked up again by their identity-based ids.
        return PagerAdapter.POSITION_NONE;
    }
}
