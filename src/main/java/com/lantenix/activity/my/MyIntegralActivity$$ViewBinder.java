/*
 * Binds the score screen's tab layout, pager and header views to the activity's fields and clears
 * them again. bind finds each required view by id through the Finder and casts it to the field's
 * type. A missing view makes that lookup fail, and the message names the field. unbind nulls the
 * same three fields.
 */
package com.lantenix.activity.my;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.lantenix.my.myintegral.ViewMyIntegralHeader;

/**
 * Butter Knife
 * ViewBinder
 */
public class MyIntegralActivity$$ViewBinder<T extends MyIntegralActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.tab_layout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.header_layout = finder.castView(finder.findRequiredView(source, R.id.header_layout, "field 'header_layout'"), R.id.header_layout, "field 'header_layout'");
    }

    /**
     * Must null every field that bind sets.
     */
    @Override
    public void unbind(T target) {
        target.tab_layout = null;
        target.viewPager = null;
        target.header_layout = null;
    }
}
