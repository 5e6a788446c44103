/*
 * Binds the two views of NearbyPetThingPublishActivity, the image strip and the description text
 * box. Each is looked up by id and cast to its field type, and both fields are set back to null on
 * unbind.
 */
package com.lantenix.activity.nearby;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class NearbyPetThingPublishActivity$$ViewBinder<T extends com.lantenix.activity.nearby.NearbyPetThingPublishActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624323, "field 'img_list_view'");
    target.img_list_view = finder.castView(view, 2131624323, "field 'img_list_view'");
    view = finder.findRequiredView(source, 2131624322, "field 'des_edtext'");
    target.des_edtext = finder.castView(view, 2131624322, "field 'des_edtext'");
  }

  @Override public void unbind(T target) {
    target.img_list_view = null;
    target.des_edtext = null;
  }
}
