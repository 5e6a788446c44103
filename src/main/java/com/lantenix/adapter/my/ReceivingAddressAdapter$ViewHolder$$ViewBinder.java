/*
 * Fills the view fields of a ReceivingAddressAdapter.ViewHolder from one address row and clears
 * them again. bind looks up each id in source through the finder, which fails when the id is
 * missing from the row, and castView then casts the view to the type of the holder field it goes
 * into; the quoted text names that field in the error. unbind sets every field back to null so the
 * holder no longer refers to the row's views. A field added to the holder needs a lookup pair in
 * bind and a matching line in unbind.
 */
package com.lantenix.adapter.my;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;

/**
 * Binds the views of an address row; each id must exist in the row layout.
 */
public class ReceivingAddressAdapter$ViewHolder$$ViewBinder<T extends com.lantenix.adapter.my.ReceivingAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view and then casts it; the pairs can be in any order, since each one
    // writes only its own field.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.select, "field 'select'");
    target.select = finder.castView(view, R.id.select, "field 'select'");
    view = finder.findRequiredView(source, R.id.top_line, "field 'top_line'");
    target.top_line = finder.castView(view, R.id.top_line, "field 'top_line'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.bottom_line = finder.castView(view, R.id.bottom_line, "field 'bottom_line'");
    view = finder.findRequiredView(source, R.id.del_lable, "field 'del_lable'");
    target.del_lable = finder.castView(view, R.id.del_lable, "field 'del_lable'");
    view = finder.findRequiredView(source, R.id.del_img, "field 'del_img'");
    target.del_img = finder.castView(view, R.id.del_img, "field 'del_img'");
    view = finder.findRequiredView(source, R.id.edit_img, "field 'edit_img'");
    target.edit_img = finder.castView(view, R.id.edit_img, "field 'edit_img'");
    view = finder.findRequiredView(source, R.id.edit_lable, "field 'edit_lable'");
    target.edit_lable = finder.castView(view, R.id.edit_lable, "field 'edit_lable'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Must list the same fields as bind; a field left out here would keep pointing at a view of the
   * old row.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.address = null;
    target.select = null;
    target.top_line = null;
    target.bottom_line = null;
    target.del_lable = null;
    target.del_img = null;
    target.edit_img = null;
    target.edit_lable = null;
    target.content = null;
  }
}
