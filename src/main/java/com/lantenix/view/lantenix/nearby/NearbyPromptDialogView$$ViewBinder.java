/*
 * Connects a NearbyPromptDialogView to its layout. bind finds content_text and prompt_text by id
 * and stores them, cast, in the target; unbind clears both, so bind must run again before the
 * fields are used.
 */
package com.lantenix.view.lantenix.nearby;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lantenix.R;

public class NearbyPromptDialogView$$ViewBinder<T extends NearbyPromptDialogView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_text, "field 'content_text'");
    target.content_text = finder.castView(view, R.id.content_text, "field 'content_text'");
    view = finder.findRequiredView(source, R.id.prompt_text, "field 'prompt_text'");
    target.prompt_text = finder.castView(view, R.id.prompt_text, "field 'prompt_text'");
  }

  @Override public void unbind(T target) {
    target.content_text = null;
    target.prompt_text = null;
  }
}
