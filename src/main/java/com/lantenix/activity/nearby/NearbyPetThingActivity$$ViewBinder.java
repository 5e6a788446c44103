/*
 * Wires eight views of a NearbyPetThingActivity into its fields and clears them again. bind looks
 * each view up by id in the source through the Finder and casts it to the field's declared type;
 * unbind sets the same eight fields back to null.
 */
package com.lantenix.activity.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.nearby.NearbyPetThingSendView;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

public class NearbyPetThingActivity$$ViewBinder<T extends NearbyPetThingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a view missing from the source makes the lookup fail, and the
   * quoted field name identifies which field it was; fields assigned earlier in the sequence stay
   * set.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624164, "field 'layout'");
    target.layout = finder.castView(view, 2131624164, "field 'layout'");
    view = finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = finder.castView(view, 2131624099, "field 'listView'");
    view = finder.findRequiredView(source, 2131624098, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, 2131624098, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, 2131624100, "field 'view_comment_send'");
    target.view_comment_send = finder.castView(view, 2131624100, "field 'view_comment_send'");
    view = finder.findRequiredView(source, 2131624178, "field 'view_empty'");
    target.view_empty = finder.castView(view, 2131624178, "field 'view_empty'");
    view = finder.findRequiredView(source, 2131624174, "field 'sendbtn_layout'");
    target.sendbtn_layout = finder.castView(view, 2131624174, "field 'sendbtn_layout'");
    view = finder.findRequiredView(source, 2131624177, "field 'upload_progress'");
    target.upload_progress = finder.castView(view, 2131624177, "field 'upload_progress'");
    view = finder.findRequiredView(source, 2131624176, "field 'btn_send_img'");
    target.btn_send_img = finder.castView(view, 2131624176, "field 'btn_send_img'");
  }

  /**
   * This must cover the same fields as bind, since any field left out here keeps its view
   * referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.listView = null;
    target.ptrFrameLayout = null;
    target.view_comment_send = null;
    target.view_empty = null;
    target.sendbtn_layout = null;
    target.upload_progress = null;
    target.btn_send_img = null;
  }
}
