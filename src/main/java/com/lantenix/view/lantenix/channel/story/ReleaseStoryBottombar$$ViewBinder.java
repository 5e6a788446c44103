/*
 * Looks up the RecyclerView with id list in the source and casts it into the target bar's list
 * field through ButterKnife. unbind sets that field back to null.
 */
package com.lantenix.view.lantenix.channel.story;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;

public class ReleaseStoryBottombar$$ViewBinder<T extends com.lantenix.view.lantenix.channel.story.ReleaseStoryBottombar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
