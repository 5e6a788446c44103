/*
 * Looks up the edit screen's image_layout, image and add_face views by numeric id, casts each to
 * its field's type and stores it on the activity; unbind nulls the same three fields so the views
 * are no longer held.
 */
package com.lantenix.activity.channel.facialexpression;

import android.view.View;

import butterknife.ButterKnife;

public class FaciaExpressionEditActivity$$ViewBinder<T extends FaciaExpressionEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624207, "field 'image_layout'");
    target.image_layout = finder.castView(view, 2131624207, "field 'image_layout'");
    view = finder.findRequiredView(source, 2131624053, "field 'image'");
    target.image = finder.castView(view, 2131624053, "field 'image'");
    view = finder.findRequiredView(source, 2131624219, "field 'add_face'");
    target.add_face = finder.castView(view, 2131624219, "field 'add_face'");
  }

  @Override public void unbind(T target) {
    target.image_layout = null;
    target.image = null;
    target.add_face = null;
  }
}
