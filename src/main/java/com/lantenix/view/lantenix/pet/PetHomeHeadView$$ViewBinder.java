/*
 * Binds the nine view fields of a PetHomeHeadView from its inflated layout and clears them again.
 * bind looks up each required view in the source and casts it to the field's type, and unbind sets
 * the same nine fields back to null.
 */
package com.lantenix.view.lantenix.pet;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PetHomeHeadView$$ViewBinder<T extends PetHomeHeadView> implements ViewBinder<T> {
  /**
   * findRequiredView throws when a lookup finds nothing, and the quoted field description names
   * the missing field in that error. The order of the lookups does not matter because each pair
   * touches only its own field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625182, "field 'layout_pics'");
    target.layout_pics = finder.castView(view, 2131625182, "field 'layout_pics'");
    view = finder.findRequiredView(source, 2131625180, "field 'layout_pethome_info'");
    target.layout_pethome_info = finder.castView(view, 2131625180, "field 'layout_pethome_info'");
    view = finder.findRequiredView(source, 2131624460, "field 'img_head'");
    target.img_head = finder.castView(view, 2131624460, "field 'img_head'");
    view = finder.findRequiredView(source, 2131624117, "field 'txt_name'");
    target.txt_name = finder.castView(view, 2131624117, "field 'txt_name'");
    view = finder.findRequiredView(source, 2131624722, "field 'txt_age'");
    target.txt_age = finder.castView(view, 2131624722, "field 'txt_age'");
    view = finder.findRequiredView(source, 2131625181, "field 'txt_pettype'");
    target.txt_pettype = finder.castView(view, 2131625181, "field 'txt_pettype'");
    view = finder.findRequiredView(source, 2131624743, "field 'img_cover'");
    target.img_cover = finder.castView(view, 2131624743, "field 'img_cover'");
    view = finder.findRequiredView(source, 2131625179, "field 'layout_parent_pethome_head'");
    // No castView call here, because layout_parent_pethome_head is declared as a plain View.
    target.layout_parent_pethome_head = view;
    view = finder.findRequiredView(source, 2131624592, "field 'progressText'");
    target.progressText = finder.castView(view, 2131624592, "field 'progressText'");
  }

  /**
   * Nulling every bound field drops the target's references to the views, so after this call the
   * target must not touch them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.layout_pics = null;
    target.layout_pethome_info = null;
    target.img_head = null;
    target.txt_name = null;
    target.txt_age = null;
    target.txt_pettype = null;
    target.img_cover = null;
    target.layout_parent_pethome_head = null;
    target.progressText = null;
  }
}
