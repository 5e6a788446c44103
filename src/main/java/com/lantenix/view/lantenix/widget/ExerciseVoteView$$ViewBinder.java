/*
 * Fills the baifenbi_layout, baifenbi_text and v1 fields of an ExerciseVoteView from its child
 * views by id, and clears them on unbind.
 */
package com.lantenix.view.lantenix.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class ExerciseVoteView$$ViewBinder<T extends com.lantenix.view.lantenix.widget.ExerciseVoteView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // baifenbi_layout and v1 are plain View fields and take the view uncast; baifenbi_text is cast
    // to its field type.
    view = finder.findRequiredView(source, R.id.baifenbi_layout, "field 'baifenbi_layout'");
    target.baifenbi_layout = view;
    view = finder.findRequiredView(source, R.id.baifenbi_text, "field 'baifenbi_text'");
    target.baifenbi_text = finder.castView(view, R.id.baifenbi_text, "field 'baifenbi_text'");
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v1 = view;
  }

  @Override public void unbind(T target) {
    target.baifenbi_layout = null;
    target.baifenbi_text = null;
    target.v1 = null;
  }
}
