/*
 * Connects ChannelMemberItemView's four annotated fields to views found by id, and clears them
 * again. ButterKnife.bind finds this binder by the target class name plus "$$ViewBinder". It then
 * calls bind, which looks up and casts each view in turn, and unbind sets the same four fields
 * back to null.
 */
package com.lantenix.view.lantenix.main.cell;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

public class ChannelMemberItemView$$ViewBinder<T extends ChannelMemberItemView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source, so
    // every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.img_gender, "field 'img_gender'");
    // castView converts the found view to the declared type of the receiving field.
    target.img_gender = finder.castView(view, R.id.img_gender, "field 'img_gender'");
    view = finder.findRequiredView(source, R.id.view_person_head, "field 'view_person_head'");
    target.view_person_head = finder.castView(view, R.id.view_person_head, "field 'view_person_head'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.img_side, "field 'img_side'");
    target.img_side = finder.castView(view, R.id.img_side, "field 'img_side'");
  }

  @Override
  public void unbind(T target) {
    target.img_gender = null;
    target.view_person_head = null;
    target.txt_name = null;
    target.img_side = null;
  }
}
