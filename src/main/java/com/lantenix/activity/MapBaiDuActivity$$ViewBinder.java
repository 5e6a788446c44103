/*
 * Binds MapBaiDuActivity's mMapView field: bind looks up the required view by its id in the source
 * and casts it into the field, and unbind clears it again.
 */
package com.lantenix.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.baidu.mapapi.map.MapView;

public class MapBaiDuActivity$$ViewBinder<T extends com.lantenix.activity.MapBaiDuActivity>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624290, "field 'mMapView'");
    target.mMapView = finder.castView(view, 2131624290, "field 'mMapView'");
  }

  @Override public void unbind(T target) {
    target.mMapView = null;
  }
}
