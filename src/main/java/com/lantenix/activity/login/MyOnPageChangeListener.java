/*
 * Reports each newly selected login page to LoginActivity and starts the matching indicator slide.
 * Scroll callbacks are left empty.
 */
package com.lantenix.activity.login;

import android.support.v4.view.ViewPager;

public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

    final LoginActivity activity;

    public MyOnPageChangeListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Must be set first, because doStarAnime picks the slide direction from curryPage.
        activity.curryPage = position;
        activity.doStarAnime();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
