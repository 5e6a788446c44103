/*
 * ButterKnife view binder for ChatActivity. bind looks up each of the six views by id in the given
 * source and assigns it to the activity's matching field. unbind nulls those same fields so the
 * activity no longer holds the views. Every lookup goes through findRequiredView, so a layout
 * missing one of these ids fails during bind instead of leaving a null field.
 */
package com.lantenix.activity.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.view.lantenix.msg.MsgChatSendView;
import com.lantenix.view.lantenix.widget.BtnSideView;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.layout_sendview, "field 'layout_sendview'");
    target.layout_sendview = finder.castView(view, R.id.layout_sendview, "field 'layout_sendview'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
    target.ptr_frame = finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
    view = finder.findRequiredView(source, R.id.layout_side, "field 'layout_side'");
    // layout_side is declared as a plain View, so it is assigned directly without castView.
    target.layout_side = view;
    view = finder.findRequiredView(source, R.id.btn_side, "field 'btn_side'");
    target.btn_side = finder.castView(view, R.id.btn_side, "field 'btn_side'");
    view = finder.findRequiredView(source, R.id.txt_alert, "field 'txt_alert'");
    target.txt_alert = finder.castView(view, R.id.txt_alert, "field 'txt_alert'");
  }

  /**
   * Clears exactly the six fields that bind set.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.layout_sendview = null;
    target.ptr_frame = null;
    target.layout_side = null;
    target.btn_side = null;
    target.txt_alert = null;
  }
}
