/*
 * Sets the img and txt fields of a StoryBottomBarAdapter.ViewHolder from one bar item view and
 * nulls both in unbind. A missing id makes findRequiredView fail with an error naming the quoted
 * field.
 */
package com.lantenix.adapter.page;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.allavio.bonesocial.activity.R;

public class StoryBottomBarAdapter$ViewHolder$$ViewBinder<T extends com.lantenix.adapter.page.StoryBottomBarAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.txt, "field 'txt'");
    target.txt = finder.castView(view, R.id.txt, "field 'txt'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.txt = null;
  }
}
