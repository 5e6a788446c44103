/*
 * Fills the view, img_audio, txt_time and progressBar fields of a BtnComentAudioView from its
 * child views by id, and clears them on unbind.
 */
package com.lantenix.view.lantenix.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class BtnComentAudioView$$ViewBinder<T extends com.lantenix.view.lantenix.widget.BtnComentAudioView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The field named view takes the found view as a plain View. The local variable of the same
    // name is only the lookup slot, reused for each id.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.img_audio, "field 'img_audio'");
    target.img_audio = finder.castView(view, R.id.img_audio, "field 'img_audio'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    // Clearing all four fields after unbind keeps the target from holding on to its views.
    target.view = null;
    target.img_audio = null;
    target.txt_time = null;
    target.progressBar = null;
  }
}
