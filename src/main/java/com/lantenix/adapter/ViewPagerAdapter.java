/*
 * Pages a ViewPager through a list of prebuilt views, using each view itself as the page key.
 */
package com.lantenix.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ViewPagerAdapter extends PagerAdapter {

    private ArrayList<View> views = new ArrayList<View>();

    public ViewPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    /**
     * Removes the stored view at that position, which is the same object instantiateItem added.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        // Returning the view as the key is what lets isViewFromObject match pages by identity.
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
}
