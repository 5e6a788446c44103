/*
 * Fills a ChannelDetailActivity's view fields from a layout after the parent binder has filled the
 * fields declared in ChannelBaseActivity. Each field is looked up by its resource id and cast to
 * the field's type. unbind clears the same seven fields after the parent clears its own.
 */
package com.lantenix.activity.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.widget.RippleView;

public class ChannelDetailActivity$$ViewBinder<T extends ChannelDetailActivity> extends ChannelBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so ChannelBaseActivity's fields such as listView and tool_bar
    // are set before this class's fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field in that failure; castView then gives the view the field's declared type.
    view = finder.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_empty = finder.castView(view, R.id.view_empty, "field 'view_empty'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'sendBtn'");
    target.sendBtn = finder.castView(view, R.id.btn_send, "field 'sendBtn'");
    view = finder.findRequiredView(source, R.id.sendbtn_layout, "field 'sendbtn_layout'");
    target.sendbtn_layout = finder.castView(view, R.id.sendbtn_layout, "field 'sendbtn_layout'");
    view = finder.findRequiredView(source, R.id.upload_progress, "field 'upload_progress'");
    target.upload_progress = finder.castView(view, R.id.upload_progress, "field 'upload_progress'");
    view = finder.findRequiredView(source, R.id.btn_send_img, "field 'btn_send_img'");
    target.btn_send_img = finder.castView(view, R.id.btn_send_img, "field 'btn_send_img'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
  }

  @Override public void unbind(T target) {
    // Nulls exactly the fields set in bind, so the activity keeps no references to its views after
    // unbinding.
    super.unbind(target);

    target.view_empty = null;
    target.layout = null;
    target.sendBtn = null;
    target.sendbtn_layout = null;
    target.upload_progress = null;
    target.btn_send_img = null;
    target.progressbar = null;
  }
}
