/*
 * Binds and releases the two views that NearbyPlansRegisterMemberActivity needs. bind looks up the
 * list and the pull-to-refresh layout by id in source and stores them in the target's fields, and
 * unbind sets both fields back to null.
 */
package com.lantenix.activity.nearby;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

public class NearbyPlansRegisterMemberActivity$$ViewBinder<T extends NearbyPlansRegisterMemberActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from source, and the quoted field name goes
    // into that error message.
    target.listView = (ExRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.ptrFrameLayout = (PtrCustomFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'"), R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.ptrFrameLayout = null;
  }
}
