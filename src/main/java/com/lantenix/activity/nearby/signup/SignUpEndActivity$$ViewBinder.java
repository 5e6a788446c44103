/*
 * Connects SignUpEndActivity's annotated fields to the views of its layout and sends their clicks
 * to the activity's single onClick method. bind walks through 21 view IDs in a fixed order. For
 * each one it looks up a required view, casts it to the field's declared type and stores it on the
 * target. Twelve of those views also get a click listener that forwards the tapped view. unbind
 * sets the same 21 fields back to null, so bind must run after the layout is set, and unbind only
 * after bind.
 */
package com.lantenix.activity.nearby.signup;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.view.widget.TextView;

/**
 * The bound on T lets this binder fill the fields of SignUpEndActivity or any subclass. Because
 * the fields are assigned directly from this class, they must stay non-private in the activity.
 */
public class SignUpEndActivity$$ViewBinder<T extends SignUpEndActivity> implements ViewBinder<T> {
  /**
   * source is the object the finder searches for views; ButterKnife.bind(this) in the activity
   * passes the activity itself. view is reused as a scratch variable for each lookup in turn.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the ID is not in the inflated layout.
    // Renaming an ID in the XML without updating the activity therefore fails here, at bind time,
    // rather than later with a null field.
    view = finder.findRequiredView(source, R.id.share_lantenix_txt, "field 'share_lantenix_txt' and method 'onClick'");
    // castView casts to the field's type, here the custom TextView. If the layout declares a
    // different view class for this ID, the cast fails and reports the same description.
    target.share_lantenix_txt = finder.castView(view, R.id.share_lantenix_txt, "field 'share_lantenix_txt'");
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself on
    // a later main-thread pass, so a fast double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // Every listener forwards to the same onClick, which tells the sources apart by view ID.
          // target is declared final so these anonymous classes can capture it.
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.share_qq_txt, "field 'share_qq_txt' and method 'onClick'");
    target.share_qq_txt = finder.castView(view, R.id.share_qq_txt, "field 'share_qq_txt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.share_sain_txt, "field 'share_sain_txt' and method 'onClick'");
    target.share_sain_txt = finder.castView(view, R.id.share_sain_txt, "field 'share_sain_txt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.share_weixin_txt, "field 'share_weixin_txt' and method 'onClick'");
    target.share_weixin_txt = finder.castView(view, R.id.share_weixin_txt, "field 'share_weixin_txt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.share_pyquan_txt, "field 'share_pyquan_txt' and method 'onClick'");
    target.share_pyquan_txt = finder.castView(view, R.id.share_pyquan_txt, "field 'share_pyquan_txt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.share_qqspace_txt, "field 'share_qqspace_txt' and method 'onClick'");
    target.share_qqspace_txt = finder.castView(view, R.id.share_qqspace_txt, "field 'share_qqspace_txt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.img_user_head1, "field 'img_user_head1' and method 'onClick'");
    target.img_user_head1 = finder.castView(view, R.id.img_user_head1, "field 'img_user_head1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The name labels, gender icons and slot containers are bound without listeners, because the
    // activity's @OnClick list does not include them.
    view = finder.findRequiredView(source, R.id.txt_user_name1, "field 'txt_user_name1'");
    target.txt_user_name1 = finder.castView(view, R.id.txt_user_name1, "field 'txt_user_name1'");
    view = finder.findRequiredView(source, R.id.asked_text1, "field 'asked_text1' and method 'onClick'");
    target.asked_text1 = finder.castView(view, R.id.asked_text1, "field 'asked_text1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.image_selected1, "field 'image_selected1'");
    target.image_selected1 = finder.castView(view, R.id.image_selected1, "field 'image_selected1'");
    view = finder.findRequiredView(source, R.id.des_layout1, "field 'des_layout1'");
    // The des_layout fields are declared as plain View, so the found view is stored without a
    // cast. The activity hides these containers when a slot has no user.
    target.des_layout1 = view;
    view = finder.findRequiredView(source, R.id.img_user_head2, "field 'img_user_head2' and method 'onClick'");
    target.img_user_head2 = finder.castView(view, R.id.img_user_head2, "field 'img_user_head2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_user_name2, "field 'txt_user_name2'");
    target.txt_user_name2 = finder.castView(view, R.id.txt_user_name2, "field 'txt_user_name2'");
    view = finder.findRequiredView(source, R.id.asked_text2, "field 'asked_text2' and method 'onClick'");
    target.asked_text2 = finder.castView(view, R.id.asked_text2, "field 'asked_text2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.image_selected2, "field 'image_selected2'");
    target.image_selected2 = finder.castView(view, R.id.image_selected2, "field 'image_selected2'");
    view = finder.findRequiredView(source, R.id.des_layout2, "field 'des_layout2'");
    target.des_layout2 = view;
    view = finder.findRequiredView(source, R.id.img_user_head3, "field 'img_user_head3' and method 'onClick'");
    target.img_user_head3 = finder.castView(view, R.id.img_user_head3, "field 'img_user_head3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_user_name3, "field 'txt_user_name3'");
    target.txt_user_name3 = finder.castView(view, R.id.txt_user_name3, "field 'txt_user_name3'");
    view = finder.findRequiredView(source, R.id.asked_text3, "field 'asked_text3' and method 'onClick'");
    target.asked_text3 = finder.castView(view, R.id.asked_text3, "field 'asked_text3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.image_selected3, "field 'image_selected3'");
    target.image_selected3 = finder.castView(view, R.id.image_selected3, "field 'image_selected3'");
    view = finder.findRequiredView(source, R.id.des_layout3, "field 'des_layout3'");
    target.des_layout3 = view;
  }

  /**
   * Each reference is cleared so the views can be collected once the activity no longer needs
   * them. The activity must not use these fields after this call, since they are null.
   */
  @Override public void unbind(T target) {
    target.share_lantenix_txt = null;
    target.share_qq_txt = null;
    target.share_sain_txt = null;
    target.share_weixin_txt = null;
    target.share_pyquan_txt = null;
    target.share_qqspace_txt = null;
    target.img_user_head1 = null;
    target.txt_user_name1 = null;
    target.asked_text1 = null;
    target.image_selected1 = null;
    target.des_layout1 = null;
    target.img_user_head2 = null;
    target.txt_user_name2 = null;
    target.asked_text2 = null;
    target.image_selected2 = null;
    target.des_layout2 = null;
    target.img_user_head3 = null;
    target.txt_user_name3 = null;
    target.asked_text3 = null;
    target.image_selected3 = null;
    target.des_layout3 = null;
  }
}
