/*
 * Binds six view fields of the activity to views in its layout and clears them again on unbind.
 * bind looks up each view by numeric id through the finder, which requires the view to be present,
 * then casts it to the field's declared type. The quoted field name is passed along so a lookup or
 * cast error can name the field. unbind sets all six fields to null so the activity stops holding
 * the views.
 */
package com.lantenix.activity.nearby;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.view.ListEmptyView;
import com.lantenix.view.RefreshHeaderView;
import com.lantenix.view.lantenix.main.view.NearbyScreenView;
import com.lantenix.view.lantenix.nearby.plans.BottomFunctionView;

import pullrefreshview.layout.RGPullRefreshLayout;
import pullrefreshview.view.PullableRecyclerView;

public class NearbyPlansMainActivity$$ViewBinder<T extends com.lantenix.activity.nearby.NearbyPlansMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local variable is reused for each lookup, and each cast uses the same id as the
   * lookup just before it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624315, "field 'nearby_screen_view'");
    target.nearby_screen_view = (NearbyScreenView) finder.castView(view, 2131624315, "field 'nearby_screen_view'");
    view = finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = (PullableRecyclerView) finder.castView(view, 2131624099, "field 'listView'");
    view = finder.findRequiredView(source, 2131624098, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = (RGPullRefreshLayout) finder.castView(view, 2131624098, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, 2131624317, "field 'bottom_function_view'");
    target.bottom_function_view = (BottomFunctionView) finder.castView(view, 2131624317, "field 'bottom_function_view'");
    view = finder.findRequiredView(source, 2131624178, "field 'view_empty'");
    target.view_empty = (ListEmptyView) finder.castView(view, 2131624178, "field 'view_empty'");
    view = finder.findRequiredView(source, 2131624316, "field 'baseHeaderView'");
    target.baseHeaderView = (RefreshHeaderView) finder.castView(view, 2131624316, "field 'baseHeaderView'");
  }

  @Override public void unbind(T target) {
    target.nearby_screen_view = null;
    target.listView = null;
    target.ptrFrameLayout = null;
    target.bottom_function_view = null;
    target.view_empty = null;
    target.baseHeaderView = null;
  }
}
