/*
 * Binds the six child views of an AudioParentView to its fields by resource id, and clears them
 * again on unbind.
 */
package com.lantenix.view.lantenix.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class AudioParentView$$ViewBinder<T extends com.lantenix.view.lantenix.widget.AudioParentView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each view is required: findRequiredView throws if the id is missing under source, and
    // castView converts the view to the field's declared type. The two layout fields are plain
    // View fields and take the view without a cast.
    view = finder.findRequiredView(source, R.id.img_bq, "field 'img_bq'");
    target.img_bq = finder.castView(view, R.id.img_bq, "field 'img_bq'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.layout_parent, "field 'layout_parent'");
    target.layout_parent = view;
    view = finder.findRequiredView(source, R.id.layout_audio, "field 'layout_audio'");
    target.layout_audio = view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.img_audio, "field 'img_audio'");
    target.img_audio = finder.castView(view, R.id.img_audio, "field 'img_audio'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the target drop its view references after unbind.
    target.img_bq = null;
    target.txt_time = null;
    target.layout_parent = null;
    target.layout_audio = null;
    target.progressBar = null;
    target.img_audio = null;
  }
}
