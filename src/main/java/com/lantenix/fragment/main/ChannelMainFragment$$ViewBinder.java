/*
 * Binds the four view fields of a ChannelMainFragment to the views found under fixed resource ids
 * in the given source, and sets them back to null on unbind so the fragment stops holding those
 * views.
 */
package com.lantenix.fragment.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChannelMainFragment$$ViewBinder<T extends ChannelMainFragment> implements ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView and then cast to the field's type. The quoted
   * text names the field in the error ButterKnife raises when no view has that id.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = finder.castView(view, 2131624099, "field 'listView'");
    view = finder.findRequiredView(source, 2131624875, "field 'txt_add'");
    target.txt_add = finder.castView(view, 2131624875, "field 'txt_add'");
    view = finder.findRequiredView(source, 2131624876, "field 'txt_del'");
    target.txt_del = finder.castView(view, 2131624876, "field 'txt_del'");
    view = finder.findRequiredView(source, 2131624201, "field 'fab'");
    target.fab = finder.castView(view, 2131624201, "field 'fab'");
  }

  /**
   * Clears the same four fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.txt_add = null;
    target.txt_del = null;
    target.fab = null;
  }
}
