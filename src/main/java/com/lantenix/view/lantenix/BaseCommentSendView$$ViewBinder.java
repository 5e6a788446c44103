/*
 * Looks up each view field of BaseCommentSendView by resource id in the inflated layout and stores
 * it in the target, then clears those fields again on unbind. BaseCommentSendView.initView reaches
 * this class through ButterKnife.bind. Its listeners read these fields, so all of them must be set
 * before initView wires anything. The quoted field text passed with each id only describes the
 * field in the Finder's messages.
 */
package com.lantenix.view.lantenix;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BaseCommentSendView$$ViewBinder<T extends BaseCommentSendView> implements ViewBinder<T> {
  /**
   * Every field goes through findRequiredView, so a layout that lacks any of the twelve ids makes
   * binding fail instead of leaving a field null. The three plain View fields (both comment rows
   * and the menu) skip castView because their declared type needs no narrowing.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624946, "field 'layout_comment_1'");
    target.layout_comment_1 = view;
    view = finder.findRequiredView(source, 2131624948, "field 'layout_comment_2'");
    target.layout_comment_2 = view;
    view = finder.findRequiredView(source, 2131624951, "field 'edt_pinlun'");
    target.edt_pinlun = finder.castView(view, 2131624951, "field 'edt_pinlun'");
    view = finder.findRequiredView(source, 2131624925, "field 'img_expression'");
    target.img_expression = finder.castView(view, 2131624925, "field 'img_expression'");
    view = finder.findRequiredView(source, 2131624910, "field 'expression_content'");
    target.expression_content = finder.castView(view, 2131624910, "field 'expression_content'");
    view = finder.findRequiredView(source, 2131624947, "field 'btn_menu_keyword'");
    target.btn_menu_keyword = finder.castView(view, 2131624947, "field 'btn_menu_keyword'");
    view = finder.findRequiredView(source, 2131624949, "field 'btn_menu_audio'");
    target.btn_menu_audio = finder.castView(view, 2131624949, "field 'btn_menu_audio'");
    view = finder.findRequiredView(source, 2131625128, "field 'layout_comment_menu'");
    target.layout_comment_menu = view;
    view = finder.findRequiredView(source, 2131624953, "field 'btn_send'");
    target.btn_send = finder.castView(view, 2131624953, "field 'btn_send'");
    view = finder.findRequiredView(source, 2131624590, "field 'view_audio'");
    target.view_audio = finder.castView(view, 2131624590, "field 'view_audio'");
    view = finder.findRequiredView(source, 2131625130, "field 'img_at'");
    target.img_at = finder.castView(view, 2131625130, "field 'img_at'");
    view = finder.findRequiredView(source, 2131625129, "field 'img_channel'");
    target.img_channel = finder.castView(view, 2131625129, "field 'img_channel'");
  }

  /**
   * Afterwards all twelve view fields of the target are null, so no listener or keyboard callback
   * of BaseCommentSendView may run past this call.
   */
  @Override public void unbind(T target) {
    target.layout_comment_1 = null;
    target.layout_comment_2 = null;
    target.edt_pinlun = null;
    target.img_expression = null;
    target.expression_content = null;
    target.btn_menu_keyword = null;
    target.btn_menu_audio = null;
    target.layout_comment_menu = null;
    target.btn_send = null;
    target.view_audio = null;
    target.img_at = null;
    target.img_channel = null;
  }
}
