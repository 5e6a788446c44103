/*
 * Looks up six views by id in the source and stores each one in the field of the same name on the
 * activity, then clears those fields again in unbind. bind must run after the layout holding these
 * ids is in place. findRequiredView throws when an id is missing, and castView converts each view
 * to its field's declared type. unbind nulls the same six fields so the activity stops holding the
 * views.
 */
package com.lantenix.activity.channel.facialexpression;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class FaciaExpressionListActivity$$ViewBinder<T extends FaciaExpressionListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in the error message when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.layout_parent, "field 'layout_parent'");
    target.layout_parent = finder.castView(view, R.id.layout_parent, "field 'layout_parent'");
    view = finder.findRequiredView(source, R.id.magic_layout, "field 'magic_layout'");
    target.magic_layout = finder.castView(view, R.id.magic_layout, "field 'magic_layout'");
    view = finder.findRequiredView(source, R.id.express_img, "field 'express_img'");
    target.express_img = finder.castView(view, R.id.express_img, "field 'express_img'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.audio_btn, "field 'audio_btn'");
    target.audio_btn = finder.castView(view, R.id.audio_btn, "field 'audio_btn'");
    view = finder.findRequiredView(source, R.id.option_btn, "field 'option_btn'");
    target.option_btn = finder.castView(view, R.id.option_btn, "field 'option_btn'");
  }

  @Override public void unbind(T target) {
    target.layout_parent = null;
    target.magic_layout = null;
    target.express_img = null;
    target.text = null;
    target.audio_btn = null;
    target.option_btn = null;
  }
}
