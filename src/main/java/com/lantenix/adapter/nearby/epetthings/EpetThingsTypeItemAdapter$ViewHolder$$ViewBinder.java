/*
 * Sets the four view fields of an EpetThingsTypeItemAdapter.ViewHolder from one type item view and
 * clears them in unbind. Each id must be present in the source, or findRequiredView fails with an
 * error naming the quoted field, and castView casts each view to its field's type. unbind leaves
 * no field pointing at the old view.
 */
package com.lantenix.adapter.nearby.epetthings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lantenix.R;

public class EpetThingsTypeItemAdapter$ViewHolder$$ViewBinder<T extends EpetThingsTypeItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_select, "field 'type_select'");
    target.type_select = finder.castView(view, R.id.type_select, "field 'type_select'");
    view = finder.findRequiredView(source, R.id.type_img, "field 'type_img'");
    target.type_img = finder.castView(view, R.id.type_img, "field 'type_img'");
    view = finder.findRequiredView(source, R.id.type_text, "field 'type_text'");
    target.type_text = finder.castView(view, R.id.type_text, "field 'type_text'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.type_select = null;
    target.type_img = null;
    target.type_text = null;
    target.layout = null;
  }
}
