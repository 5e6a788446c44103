/*
 * Finds each view the activity needs by resource id, casts it into the matching activity field,
 * and sends clicks on the two tab labels to the activity's onClick. The unbind method clears the
 * same five fields that bind fills.
 */
package com.lantenix.activity.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;

public class ChannelClassifyActivity$$ViewBinder<T extends ChannelClassifyActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing from the inflated layout, so a
    // renamed or removed view shows up at once rather than as a later null field.
    view = finder.findRequiredView(source, 2131624098, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, 2131624098, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = finder.castView(view, 2131624099, "field 'listView'");
    view = finder.findRequiredView(source, 2131624477, "field 'txt_new' and method 'onClick'");
    target.txt_new = finder.castView(view, 2131624477, "field 'txt_new'");
    // A debouncing listener drops a second tap that arrives while the first is still being
    // handled, so quick double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624478, "field 'txt_hot' and method 'onClick'");
    target.txt_hot = finder.castView(view, 2131624478, "field 'txt_hot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_line is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, 2131624461, "field 'view_line'");
    target.view_line = view;
  }

  /**
   * Nulling the fields lets the activity drop its references to the views.
   */
  @Override public void unbind(T target) {
    target.ptrFrameLayout = null;
    target.listView = null;
    target.txt_new = null;
    target.txt_hot = null;
    target.view_line = null;
  }
}
