/*
 * Binds and releases the views of a StoryDetailActivity. bind looks up each view in source by an
 * integer id, casts it to its field's type and stores it on the target; unbind nulls the same
 * eleven fields. bind has to run before the activity reads any of these fields, and after unbind
 * every one of them reads as null.
 */
package com.lantenix.activity.story;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.ListEmptyView;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.RippleView;
import com.melnykov.fab.FloatingActionButton;

public class StoryDetailActivity$$ViewBinder<T extends StoryDetailActivity> implements ViewBinder<T> {
  /**
   * Butter Knife's findRequiredView fails, naming the description string, when the id is absent,
   * so a layout missing any of these views stops binding at that field; castView then turns the
   * plain View into the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = finder.castView(view, 2131624099, "field 'listView'");
    view = finder.findRequiredView(source, 2131624165, "field 'tool_bar'");
    target.tool_bar = finder.castView(view, 2131624165, "field 'tool_bar'");
    view = finder.findRequiredView(source, 2131624400, "field 'img_bg_blur'");
    target.img_bg_blur = finder.castView(view, 2131624400, "field 'img_bg_blur'");
    view = finder.findRequiredView(source, 2131624170, "field 'ripple_zan'");
    target.ripple_zan = finder.castView(view, 2131624170, "field 'ripple_zan'");
    view = finder.findRequiredView(source, 2131624403, "field 'ripple_comment'");
    target.ripple_comment = finder.castView(view, 2131624403, "field 'ripple_comment'");
    view = finder.findRequiredView(source, 2131624401, "field 'ripple_music'");
    target.ripple_music = finder.castView(view, 2131624401, "field 'ripple_music'");
    view = finder.findRequiredView(source, 2131624351, "field 'ripple_back'");
    target.ripple_back = finder.castView(view, 2131624351, "field 'ripple_back'");
    view = finder.findRequiredView(source, 2131624171, "field 'btn_zan'");
    target.btn_zan = finder.castView(view, 2131624171, "field 'btn_zan'");
    view = finder.findRequiredView(source, 2131624402, "field 'btn_music'");
    target.btn_music = finder.castView(view, 2131624402, "field 'btn_music'");
    view = finder.findRequiredView(source, 2131624178, "field 'view_empty'");
    target.view_empty = finder.castView(view, 2131624178, "field 'view_empty'");
    view = finder.findRequiredView(source, 2131624201, "field 'fab'");
    target.fab = finder.castView(view, 2131624201, "field 'fab'");
  }

  /**
   * Clears exactly the fields set by bind, so the target no longer holds its views; any handler
   * that runs afterwards sees null in each of them.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.tool_bar = null;
    target.img_bg_blur = null;
    target.ripple_zan = null;
    target.ripple_comment = null;
    target.ripple_music = null;
    target.ripple_back = null;
    target.btn_zan = null;
    target.btn_music = null;
    target.view_empty = null;
    target.fab = null;
  }
}
