/*
 * Connects a PetHomeLiveCellView to its layout. bind finds eleven required views by id and stores
 * each in the target's field: the head and type images, the texts, the three photo slots and their
 * row, the parent layout and the delete icon. Each result is cast to its field's type, and unbind
 * sets every field back to null.
 */
package com.lantenix.view.lantenix.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.view.widget.TextView;

public class PetHomeLiveCellView$$ViewBinder<T extends PetHomeLiveCellView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    // The explicit cast names the field type, and castView checks the view against that type,
    // naming the field when it does not match.
    target.img_head = (SimpleDraweeView) finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.img_type, "field 'img_type'");
    target.img_type = (SimpleDraweeView) finder.castView(view, R.id.img_type, "field 'img_type'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
    target.txt_content = (TextView) finder.castView(view, R.id.txt_content, "field 'txt_content'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txt_title'");
    target.txt_title = (TextView) finder.castView(view, R.id.txt_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = (TextView) finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img_1'");
    target.img_1 = (SimpleDraweeView) finder.castView(view, R.id.img_1, "field 'img_1'");
    view = finder.findRequiredView(source, R.id.img_2, "field 'img_2'");
    target.img_2 = (SimpleDraweeView) finder.castView(view, R.id.img_2, "field 'img_2'");
    view = finder.findRequiredView(source, R.id.img_3, "field 'img_3'");
    target.img_3 = (SimpleDraweeView) finder.castView(view, R.id.img_3, "field 'img_3'");
    view = finder.findRequiredView(source, R.id.layout_photos, "field 'layout_photos'");
    target.layout_photos = (LinearLayout) finder.castView(view, R.id.layout_photos, "field 'layout_photos'");
    view = finder.findRequiredView(source, R.id.layout_parent, "field 'layout_parent'");
    // layout_parent is stored as a plain View, so any view type in the layout fits.
    target.layout_parent = view;
    // Only lookups happen here; no click listener is set, not even on img_del.
    view = finder.findRequiredView(source, R.id.img_del, "field 'img_del'");
    target.img_del = (ImageView) finder.castView(view, R.id.img_del, "field 'img_del'");
  }

  @Override public void unbind(T target) {
    target.img_head = null;
    target.img_type = null;
    target.txt_content = null;
    target.txt_title = null;
    target.txt_time = null;
    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.layout_photos = null;
    target.layout_parent = null;
    target.img_del = null;
  }
}
