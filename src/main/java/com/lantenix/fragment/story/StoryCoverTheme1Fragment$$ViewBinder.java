/*
 * Binds the four views that StoryCoverTheme1Fragment declares on top of those of its base theme
 * fragment, and nulls them again on unbind so the fragment stops holding views after they are
 * released.
 */
package com.lantenix.fragment.story;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

public class StoryCoverTheme1Fragment$$ViewBinder<T extends com.lantenix.fragment.story.StoryCoverTheme1Fragment> extends com.lantenix.fragment.story.BaseStoryThemeFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The base binder runs first so inherited fields such as the cover image are bound before the
    // theme's own fields.
    super.bind(finder, target, source);
    target.layout_bottom = finder.findRequiredView(source, 2131624362, "field 'layout_bottom'");
    // castView turns the found View into the ImageView field type.
    target.img_star = finder.castView(finder.findRequiredView(source, 2131624786, "field 'img_star'"), 2131624786, "field 'img_star'");
    target.layout_head = finder.findRequiredView(source, 2131624780, "field 'layout_head'");
    target.layout_cover_bg = finder.findRequiredView(source, 2131624781, "field 'layout_cover_bg'");
  }

  @Override public void unbind(T target) {
    // Inherited fields are cleared by the base binder before the theme's own fields.
    super.unbind(target);
    target.layout_bottom = null;
    target.img_star = null;
    target.layout_head = null;
    target.layout_cover_bg = null;
  }
}
