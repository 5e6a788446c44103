/*
 * Connects NearbyPlansApplyActivity's views to its fields and click handler. bind looks up each
 * required view id in the source, casts it to the field's type and stores it on the target.
 * txt_city and top_back_iv also get debouncing click listeners that forward to target.onClick.
 * unbind later clears the view fields. bind must run before the activity touches these fields; the
 * activity calls it through ButterKnife.bind in onCreate.
 */
package com.lantenix.activity.nearby;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

public class NearbyPlansApplyActivity$$ViewBinder<T extends com.lantenix.activity.nearby.NearbyPlansApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted description
    // names the field in that error, so a layout without txt_name fails here rather than later
    // with a null field.
    target.txt_name = finder.castView((View) finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'"), R.id.txt_name, "field 'txt_name'");
    // The same view lookup serves both the txt_city field and its click listener, so the
    // description mentions both.
    view = (View) finder.findRequiredView(source, R.id.txt_city, "field 'txt_city' and method 'onClick'");
    target.txt_city = finder.castView(view, R.id.txt_city, "field 'txt_city'");
    // DebouncingOnClickListener ignores further clicks until the main loop has run again, so a
    // double tap opens the address picker only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.txt_phone = finder.castView((View) finder.findRequiredView(source, R.id.txt_phone, "field 'txt_phone'"), R.id.txt_phone, "field 'txt_phone'");
    target.reference1_sdv = finder.castView((View) finder.findRequiredView(source, R.id.reference1_sdv, "field 'reference1_sdv'"), R.id.reference1_sdv, "field 'reference1_sdv'");
    target.txt_day = finder.castView((View) finder.findRequiredView(source, R.id.txt_day, "field 'txt_day'"), R.id.txt_day, "field 'txt_day'");
    target.top_text = finder.castView((View) finder.findRequiredView(source, R.id.top_text, "field 'top_text'"), R.id.top_text, "field 'top_text'");
    target.message_text = finder.castView((View) finder.findRequiredView(source, R.id.message_text, "field 'message_text'"), R.id.message_text, "field 'message_text'");
    // The layout containers are plain View fields, so they are stored without a cast.
    target.layout2 = (View) finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout1 = (View) finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    // top_back_iv has no field; it is looked up only to attach the click handler.
    view = (View) finder.findRequiredView(source, R.id.top_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.txt_name = null;
    target.txt_city = null;
    target.txt_phone = null;
    target.reference1_sdv = null;
    target.txt_day = null;
    target.top_text = null;
    target.message_text = null;
    target.layout2 = null;
    target.layout1 = null;
  }
}
