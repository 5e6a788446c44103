/*
 * Generated-style binder that copies seven views from an inflated layout into the matching
 * package-visible fields of a SideMapFragment, and clears those same fields again in unbind.
 * ButterKnife calls bind once the fragment's root view exists, and the fragment code relies on
 * every field being non-null afterwards.
 */
package com.lantenix.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.fancycoverflow.FancyCoverFlow;
import com.lantenix.R;
import com.lantenix.view.lantenix.main.view.SideMapSearchView;
import com.lantenix.view.widget.TextView;

public class SideMapFragment$$ViewBinder<T extends SideMapFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // Each lookup uses findRequiredView, which fails when the id is absent; castView then
        // converts the result to the field's type. The quoted field name only feeds the error
        // message of either failure.
        target.mMapView = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'"), R.id.mMapView, "field 'mMapView'");
        target.txt_right = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_right, "field 'txt_right'"), R.id.txt_right, "field 'txt_right'");
        target.txt_left = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_left, "field 'txt_left'"), R.id.txt_left, "field 'txt_left'");
        target.layout_noopengps = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_noopengps, "field 'layout_noopengps'"), R.id.layout_noopengps, "field 'layout_noopengps'");
        target.layout_search = (SideMapSearchView) finder.castView((View) finder.findRequiredView(source, R.id.layout_search, "field 'layout_search'"), R.id.layout_search, "field 'layout_search'");
        target.tab_layout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'");
        target.fancyCoverFlow = (FancyCoverFlow) finder.castView((View) finder.findRequiredView(source, R.id.fancyCoverFlow, "field 'fancyCoverFlow'"), R.id.fancyCoverFlow, "field 'fancyCoverFlow'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the views, so a later bind fills
        // them again from scratch.
        target.mMapView = null;
        target.txt_right = null;
        target.txt_left = null;
        target.layout_noopengps = null;
        target.layout_search = null;
        target.tab_layout = null;
        target.fancyCoverFlow = null;
    }
}
