/*
 * Looks up each of the four views that ChannelSubjectSendView marks with @Bind, using the same
 * resource ids, in the given source, and casts each into the matching field on the target. unbind
 * clears the same four fields. findRequiredView reports a missing view using the quoted field
 * description, so the inflated layout must contain all four ids before bind runs.
 */
package com.lantenix.view.lantenix.channel.subject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.widget.TextView;

public class ChannelSubjectSendView$$ViewBinder<T extends com.lantenix.view.lantenix.channel.subject.ChannelSubjectSendView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624951, "field 'edt_pinlun'");
    target.edt_pinlun = finder.castView(view, 2131624951, "field 'edt_pinlun'");
    view = finder.findRequiredView(source, 2131624925, "field 'img_expression'");
    target.img_expression = finder.castView(view, 2131624925, "field 'img_expression'");
    view = finder.findRequiredView(source, 2131624910, "field 'expression_content'");
    target.expression_content = finder.castView(view, 2131624910, "field 'expression_content'");
    view = finder.findRequiredView(source, 2131624953, "field 'btn_send'");
    target.btn_send = finder.castView(view, 2131624953, "field 'btn_send'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the target drop its view references once unbound; calling bind again
    // refills them.
    target.edt_pinlun = null;
    target.img_expression = null;
    target.expression_content = null;
    target.btn_send = null;
  }
}
