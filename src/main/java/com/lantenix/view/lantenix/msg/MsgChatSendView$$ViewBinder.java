/*
 * Connects MsgChatSendView's twelve @Bind fields to views in its inflated layout and clears them
 * again. bind looks up each id in source, then casts it to the field's type unless the field is a
 * plain View, and stores it in the target. unbind sets the same twelve fields back to null, and
 * fragmentManager, which has no @Bind, is left alone.
 */
package com.lantenix.view.lantenix.msg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

/**
 * ButterKnife.bind(this, ...) in MsgChatSendView uses this class, so the field names here must
 * match the ones declared there.
 */
public class MsgChatSendView$$ViewBinder<T extends MsgChatSendView> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout. The quoted field
    // description is used in that failure message.
    view = finder.findRequiredView(source, R.id.img_chat_add, "field 'img_chat_add'");
    target.img_chat_add = finder.castView(view, R.id.img_chat_add, "field 'img_chat_add'");
    view = finder.findRequiredView(source, R.id.layout_buttom_menu, "field 'layout_buttom_menu'");
    // layout_buttom_menu is declared as View, so it is assigned without castView. layout_comment_1
    // and layout_comment_2 are assigned the same way.
    target.layout_buttom_menu = view;
    view = finder.findRequiredView(source, R.id.edt_pinlun, "field 'edt_pinlun'");
    target.edt_pinlun = finder.castView(view, R.id.edt_pinlun, "field 'edt_pinlun'");
    view = finder.findRequiredView(source, R.id.btn_menu_keyword, "field 'btn_menu_keyword'");
    target.btn_menu_keyword = finder.castView(view, R.id.btn_menu_keyword, "field 'btn_menu_keyword'");
    view = finder.findRequiredView(source, R.id.btn_menu_audio, "field 'btn_menu_audio'");
    target.btn_menu_audio = finder.castView(view, R.id.btn_menu_audio, "field 'btn_menu_audio'");
    view = finder.findRequiredView(source, R.id.layout_comment_1, "field 'layout_comment_1'");
    target.layout_comment_1 = view;
    view = finder.findRequiredView(source, R.id.layout_comment_2, "field 'layout_comment_2'");
    target.layout_comment_2 = view;
    view = finder.findRequiredView(source, R.id.expression_content, "field 'expression_content'");
    target.expression_content = finder.castView(view, R.id.expression_content, "field 'expression_content'");
    view = finder.findRequiredView(source, R.id.img_expression, "field 'img_expression'");
    target.img_expression = finder.castView(view, R.id.img_expression, "field 'img_expression'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send'");
    target.btn_send = finder.castView(view, R.id.btn_send, "field 'btn_send'");
    view = finder.findRequiredView(source, R.id.txt_send_location, "field 'txt_send_location'");
    target.txt_send_location = finder.castView(view, R.id.txt_send_location, "field 'txt_send_location'");
    view = finder.findRequiredView(source, R.id.txt_send_img, "field 'txt_send_img'");
    target.txt_send_img = finder.castView(view, R.id.txt_send_img, "field 'txt_send_img'");
  }

  /**
   * Clearing the fields drops the target's references to the views. After this, listeners that
   * read them would see null.
   */
  @Override public void unbind(T target) {
    target.img_chat_add = null;
    target.layout_buttom_menu = null;
    target.edt_pinlun = null;
    target.btn_menu_keyword = null;
    target.btn_menu_audio = null;
    target.layout_comment_1 = null;
    target.layout_comment_2 = null;
    target.expression_content = null;
    target.img_expression = null;
    target.btn_send = null;
    target.txt_send_location = null;
    target.txt_send_img = null;
  }
}
