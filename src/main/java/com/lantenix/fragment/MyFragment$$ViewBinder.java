/*
 * Looks up each required view of MyFragment by id in the given source and stores it, cast to the
 * field's declared type, in the matching field of the target; unbind sets those same seven fields
 * back to null so the fragment no longer holds the views.
 */
package com.lantenix.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.widget.RHRecyclerView;
import com.lantenix.view.widget.TextView;

public class MyFragment$$ViewBinder<T extends com.lantenix.fragment.MyFragment> implements ViewBinder<T> {
  /**
   * Each pair of calls looks up one id and then casts it. The quoted text names the field in the
   * error raised when the view is absent or has the wrong type.
   */
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = finder.castView(view, 2131624099, "field 'listView'");
    view = (View) finder.findRequiredView(source, 2131624165, "field 'tool_bar'");
    target.tool_bar = finder.castView(view, 2131624165, "field 'tool_bar'");
    view = (View) finder.findRequiredView(source, 2131624409, "field 'nickname'");
    target.nickname = finder.castView(view, 2131624409, "field 'nickname'");
    view = (View) finder.findRequiredView(source, 2131624178, "field 'view_empty'");
    target.view_empty = finder.castView(view, 2131624178, "field 'view_empty'");
    view = (View) finder.findRequiredView(source, 2131624900, "field 'site_btn'");
    target.site_btn = finder.castView(view, 2131624900, "field 'site_btn'");
    view = (View) finder.findRequiredView(source, 2131624286, "field 'sex_imge'");
    target.sex_imge = finder.castView(view, 2131624286, "field 'sex_imge'");
    view = (View) finder.findRequiredView(source, 2131624287, "field 'level_imge'");
    target.level_imge = finder.castView(view, 2131624287, "field 'level_imge'");
  }

  /**
   * Clears exactly the fields that bind assigned. Any field read after this call is null until
   * bind runs again.
   */
  public void unbind(T target) {
    target.listView = null;
    target.tool_bar = null;
    target.nickname = null;
    target.view_empty = null;
    target.site_btn = null;
    target.sex_imge = null;
    target.level_imge = null;
  }
}
