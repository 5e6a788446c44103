/*
 * Wires the three @Bind fields of ExchangeCenterActivity: bind looks up each required view by id
 * in source, casts it to the field's type and assigns it to target, and unbind sets the same three
 * fields back to null, so the two methods must stay in step when a field is added.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.view.ListEmptyView;
import com.lantenix.view.RefreshHeaderView;
import com.lantenix.view.widget.ExRecyclerView;

public class ExchangeCenterActivity$$ViewBinder<T extends ExchangeCenterActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.recyclerview = ((ExRecyclerView)finder.castView((View)finder.findRequiredView(source, 2131624099, "field 'recyclerview'"), 2131624099, "field 'recyclerview'"));
    target.view_empty = ((ListEmptyView)finder.castView((View)finder.findRequiredView(source, 2131624178, "field 'view_empty'"), 2131624178, "field 'view_empty'"));
    target.refresh_header = ((RefreshHeaderView)finder.castView((View)finder.findRequiredView(source, 2131624215, "field 'refresh_header'"), 2131624215, "field 'refresh_header'"));
  }

  public void unbind(T target)
  {
    target.recyclerview = null;
    target.view_empty = null;
    target.refresh_header = null;
  }
}
