/*
 * Looks up each view field of HealthManagementActivity by resource id in the given source and
 * casts it to the field's declared type, then clears those same fields on unbind. bind and unbind
 * handle the same fifteen fields, so a field added to one method must also be added to the other.
 */
package com.lantenix.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.lantenix.ClipViewPager;
import com.lantenix.view.widget.TextView;

/**
 * Typed on T extends HealthManagementActivity so a subclass is bound through the same field
 * writes. This works because those fields are package-private members of the activity, and this
 * binder is in the same package.
 */
public class HealthManagementActivity$$ViewBinder<T extends HealthManagementActivity> implements ViewBinder<T> {
  /**
   * Each field is found and then assigned in turn, and the reused view local only carries a lookup
   * result into the cast that follows it. The quoted text names the field and appears in the error
   * ButterKnife raises when a required view is missing or has the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624132, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131624132, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131624249, "field 'qc_time'");
    target.qc_time = finder.castView(view, 2131624249, "field 'qc_time'");
    view = finder.findRequiredView(source, 2131624253, "field 'qc_set'");
    target.qc_set = finder.castView(view, 2131624253, "field 'qc_set'");
    view = finder.findRequiredView(source, 2131624252, "field 'qc_set_layout'");
    target.qc_set_layout = finder.castView(view, 2131624252, "field 'qc_set_layout'");
    view = finder.findRequiredView(source, 2131624264, "field 'my_message'");
    target.my_message = finder.castView(view, 2131624264, "field 'my_message'");
    view = finder.findRequiredView(source, 2131624254, "field 'qc_message'");
    target.qc_message = finder.castView(view, 2131624254, "field 'qc_message'");
    view = finder.findRequiredView(source, 2131624259, "field 'my_time'");
    target.my_time = finder.castView(view, 2131624259, "field 'my_time'");
    view = finder.findRequiredView(source, 2131624263, "field 'my_set'");
    target.my_set = finder.castView(view, 2131624263, "field 'my_set'");
    view = finder.findRequiredView(source, 2131624262, "field 'my_set_layout'");
    target.my_set_layout = finder.castView(view, 2131624262, "field 'my_set_layout'");
    view = finder.findRequiredView(source, 2131624255, "field 'tx_one'");
    target.tx_one = finder.castView(view, 2131624255, "field 'tx_one'");
    view = finder.findRequiredView(source, 2131624265, "field 'tx_two'");
    target.tx_two = finder.castView(view, 2131624265, "field 'tx_two'");
    view = finder.findRequiredView(source, 2131624266, "field 'day'");
    target.day = finder.castView(view, 2131624266, "field 'day'");
    view = finder.findRequiredView(source, 2131624248, "field 'gt_img_one'");
    target.gt_img_one = finder.castView(view, 2131624248, "field 'gt_img_one'");
    view = finder.findRequiredView(source, 2131624258, "field 'gt_img_two'");
    target.gt_img_two = finder.castView(view, 2131624258, "field 'gt_img_two'");
    view = finder.findRequiredView(source, 2131624245, "field 'page_container'");
    target.page_container = finder.castView(view, 2131624245, "field 'page_container'");
  }

  /**
   * Nulls every field that bind assigned, so the activity stops holding its views. The fields must
   * not be read again until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.qc_time = null;
    target.qc_set = null;
    target.qc_set_layout = null;
    target.my_message = null;
    target.qc_message = null;
    target.my_time = null;
    target.my_set = null;
    target.my_set_layout = null;
    target.tx_one = null;
    target.tx_two = null;
    target.day = null;
    target.gt_img_one = null;
    target.gt_img_two = null;
    target.page_container = null;
  }
}
