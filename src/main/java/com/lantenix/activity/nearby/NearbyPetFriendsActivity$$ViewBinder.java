/*
 * Wires the activity's three view fields to their layout views and releases them again. bind finds
 * each required id in the source, casts it to the field's type and assigns it. unbind sets the
 * same three fields to null so the activity no longer holds the views.
 */
package com.lantenix.activity.nearby;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

public class NearbyPetFriendsActivity$$ViewBinder<T extends NearbyPetFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_empty = finder.castView(view, R.id.view_empty, "field 'view_empty'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.ptrFrameLayout = null;
    target.view_empty = null;
  }
}
