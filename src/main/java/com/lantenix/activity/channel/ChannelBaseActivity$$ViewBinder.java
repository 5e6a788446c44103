/*
 * Resolves the eight views of the channel screen by resource id: the list, toolbar, hot/new menu
 * view, title text, follow ripple and image, back ripple and more ripple. Each view is cast to its
 * target field's type. Unbind clears all eight fields so the activity no longer refers to the
 * views.
 */
package com.lantenix.activity.channel;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.lantenix.channel.ChannelHotNewView;
import com.lantenix.view.widget.RHRecyclerView;
import com.lantenix.view.widget.RippleView;
import com.lantenix.view.widget.TextView;

public class ChannelBaseActivity$$ViewBinder<T extends com.lantenix.activity.channel.ChannelBaseActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required and independent of the others. The text argument names the field, so a
   * failed lookup or cast can be traced to that field. The order of the lookups does not matter.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = finder.castView(view, 2131624099, "field 'listView'");
    view = finder.findRequiredView(source, 2131624165, "field 'tool_bar'");
    target.tool_bar = finder.castView(view, 2131624165, "field 'tool_bar'");
    view = finder.findRequiredView(source, 2131624173, "field 'layout_menu'");
    target.layout_menu = finder.castView(view, 2131624173, "field 'layout_menu'");
    view = finder.findRequiredView(source, 2131624126, "field 'txt_title'");
    target.txt_title = finder.castView(view, 2131624126, "field 'txt_title'");
    view = finder.findRequiredView(source, 2131624170, "field 'ripple_zan'");
    target.ripple_zan = finder.castView(view, 2131624170, "field 'ripple_zan'");
    view = finder.findRequiredView(source, 2131624171, "field 'btn_zan'");
    target.btn_zan = finder.castView(view, 2131624171, "field 'btn_zan'");
    view = finder.findRequiredView(source, 2131624166, "field 'layout_ripple_back'");
    target.layout_ripple_back = finder.castView(view, 2131624166, "field 'layout_ripple_back'");
    view = finder.findRequiredView(source, 2131624168, "field 'ripple_more'");
    target.ripple_more = finder.castView(view, 2131624168, "field 'ripple_more'");
  }

  /**
   * Must clear exactly the fields that bind sets. A field added to or removed from bind has to be
   * changed here as well, or a view reference is kept after unbinding.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.tool_bar = null;
    target.layout_menu = null;
    target.txt_title = null;
    target.ripple_zan = null;
    target.btn_zan = null;
    target.layout_ripple_back = null;
    target.ripple_more = null;
  }
}
