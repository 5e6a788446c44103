/*
 * Copies five views from the member management layout into the activity's fields in bind, and sets
 * those same fields back to null in unbind. Each view is looked up by its resource id through the
 * Finder. The quoted field name is passed with the id so that a missing view or a failed cast can
 * name the field it was meant for.
 */
package com.lantenix.activity.nearby;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.lantenix.widget.ThreeScreenView;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

/**
 * The type parameter lets one binder serve the activity or any subclass of it, because only the
 * five package-visible fields are touched.
 */
public class NearbyMemberManagementActivity$$ViewBinder<T extends NearbyMemberManagementActivity> implements ViewBinder<T> {


    @Override
    public void bind(Finder finder, final T target, Object source) {

       target.listView = (ExRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listViews, "field 'listView'"), R.id.listViews,"field 'listView'");
       target.ptrFrameLayout = (PtrCustomFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr_frame_layoutes, "field 'ptrFrameLayout'"), R.id.ptr_frame_layoutes,"field 'ptrFrameLayout'");

       target.edit_keywords = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_keywords, "field 'edit_keywords'"), R.id.edit_keywords, "field 'edit_keywords'");

       // edit_layout is declared as a plain View, so the found view is assigned directly with no
       // castView step.
       target.edit_layout = (View) finder.findRequiredView(source, R.id.edit_layout, "field 'edit_layout'");
       target.three_screen_view = (ThreeScreenView) finder.castView((View) finder.findRequiredView(source, R.id.three_screen_view, "field 'three_screen_view'"), R.id.three_screen_view, "field 'three_screen_view'");
    }

    @Override
    public void unbind(T target) {

     // Nulls exactly the five fields that bind assigned.
     target.listView = null;
     target.ptrFrameLayout = null;
     target.edit_keywords = null;
     target.edit_layout = null;
     target.three_screen_view = null;

    }
}
