/*
 * Sets the four fields of a StoryThemeAdapter.ItemViewHolder (template image, template name,
 * sel_img and content) from one theme item view, and nulls them all in unbind. Each id is
 * required: when one is missing, bind fails with an error naming the quoted field, and castView
 * fails when a view does not match its field's type.
 */
package com.lantenix.adapter.page;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.allavio.bonesocial.activity.R;

public class StoryThemeAdapter$ItemViewHolder$$ViewBinder<T extends com.lantenix.adapter.page.StoryThemeAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.template_img, "field 'template_img'");
    target.template_img = finder.castView(view, R.id.template_img, "field 'template_img'");
    view = finder.findRequiredView(source, R.id.template_name, "field 'template_name'");
    target.template_name = finder.castView(view, R.id.template_name, "field 'template_name'");
    view = finder.findRequiredView(source, R.id.sel_img, "field 'sel_img'");
    target.sel_img = finder.castView(view, R.id.sel_img, "field 'sel_img'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.template_img = null;
    target.template_name = null;
    target.sel_img = null;
    target.content = null;
  }
}
