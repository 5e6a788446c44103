/*
 * Binds six views of AddPetThreeActivity: the character and birthday rows, their two text labels
 * and the two sex icons. On unbind it sets all of them to null.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AddPetThreeActivity$$ViewBinder<T extends AddPetThreeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Every lookup is required, so a missing view ends binding with an error, and the quoted field
    // name shows which view failed.
    View view;
    view = finder.findRequiredView(source, 2131624110, "field 'character'");
    target.character = finder.castView(view, 2131624110, "field 'character'");
    view = finder.findRequiredView(source, 2131624112, "field 'birthday'");
    target.birthday = finder.castView(view, 2131624112, "field 'birthday'");
    view = finder.findRequiredView(source, 2131624111, "field 'xg_text'");
    target.xg_text = finder.castView(view, 2131624111, "field 'xg_text'");
    view = finder.findRequiredView(source, 2131624113, "field 'sr_text'");
    target.sr_text = finder.castView(view, 2131624113, "field 'sr_text'");
    view = finder.findRequiredView(source, 2131624108, "field 'img_sex_man'");
    target.img_sex_man = finder.castView(view, 2131624108, "field 'img_sex_man'");
    view = finder.findRequiredView(source, 2131624109, "field 'img_sex_woman'");
    target.img_sex_woman = finder.castView(view, 2131624109, "field 'img_sex_woman'");
  }

  /**
   * Clearing every field lets the activity drop its view references, and reading one after unbind
   * gives null.
   */
  @Override public void unbind(T target) {
    target.character = null;
    target.birthday = null;
    target.xg_text = null;
    target.sr_text = null;
    target.img_sex_man = null;
    target.img_sex_woman = null;
  }
}
