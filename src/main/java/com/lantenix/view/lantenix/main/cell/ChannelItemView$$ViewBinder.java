/*
 * Implements ButterKnife's ViewBinder for ChannelItemView. bind fetches each of the nine required
 * views from source by id and assigns it to the matching field. unbind sets every one of those
 * fields back to null, so the target stops holding references to the views.
 */
package com.lantenix.view.lantenix.main.cell;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChannelItemView$$ViewBinder<T extends ChannelItemView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624816, "field 'icon_type'");
    target.icon_type = finder.castView(view, 2131624816, "field 'icon_type'");
    view = finder.findRequiredView(source, 2131624813, "field 'type_icon_sdv'");
    target.type_icon_sdv = finder.castView(view, 2131624813, "field 'type_icon_sdv'");
    view = finder.findRequiredView(source, 2131624278, "field 'view_person_head'");
    target.view_person_head = finder.castView(view, 2131624278, "field 'view_person_head'");
    view = finder.findRequiredView(source, 2131624117, "field 'txt_name'");
    target.txt_name = finder.castView(view, 2131624117, "field 'txt_name'");
    view = finder.findRequiredView(source, 2131624815, "field 'txt_num'");
    target.txt_num = finder.castView(view, 2131624815, "field 'txt_num'");
    view = finder.findRequiredView(source, 2131624814, "field 'pk_icon'");
    target.pk_icon = finder.castView(view, 2131624814, "field 'pk_icon'");
    view = finder.findRequiredView(source, 2131624432, "field 'layout_person_view'");
    // layout_person_view and driver are declared as plain View, so they are assigned without
    // castView. The other fields are cast to their declared widget types.
    target.layout_person_view = view;
    view = finder.findRequiredView(source, 2131624243, "field 'driver'");
    // driver is assigned the same way, as a plain View without castView.
    target.driver = view;
    view = finder.findRequiredView(source, 2131624812, "field 'layout_point'");
    target.layout_point = finder.castView(view, 2131624812, "field 'layout_point'");
  }

  @Override public void unbind(T target) {
    target.icon_type = null;
    target.type_icon_sdv = null;
    target.view_person_head = null;
    target.txt_name = null;
    target.txt_num = null;
    target.pk_icon = null;
    target.layout_person_view = null;
    target.driver = null;
    target.layout_point = null;
  }
}
