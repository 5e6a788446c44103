/*
 * Binds ChannelIntroductionActivity. Eight required views are looked up and cast to their field
 * types, and two more are stored as plain Views. Two further views get click listeners that pass
 * the clicked view to target.onClick. unbind nulls the ten stored fields.
 */
package com.lantenix.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lantenix.view.widget.TextView;

public class ChannelIntroductionActivity$$ViewBinder<T extends ChannelIntroductionActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624190, "field 'channel_name'");
    target.channel_name = finder.castView(view, 2131624190, "field 'channel_name'");
    view = finder.findRequiredView(source, 2131624193, "field 'channdl_level_imge'");
    target.channdl_level_imge = finder.castView(view, 2131624193, "field 'channdl_level_imge'");
    view = finder.findRequiredView(source, 2131624191, "field 'channel_master_name'");
    target.channel_master_name = finder.castView(view, 2131624191, "field 'channel_master_name'");
    view = finder.findRequiredView(source, 2131624155, "field 'administrator_layout'");
    target.administrator_layout = finder.castView(view, 2131624155, "field 'administrator_layout'");
    view = finder.findRequiredView(source, 2131624195, "field 'channel_content_num'");
    target.channel_content_num = finder.castView(view, 2131624195, "field 'channel_content_num'");
    view = finder.findRequiredView(source, 2131624194, "field 'channdl_introduction_textview'");
    target.channdl_introduction_textview = finder.castView(view, 2131624194, "field 'channdl_introduction_textview'");
    view = finder.findRequiredView(source, 2131624197, "field 'channel_members_num'");
    target.channel_members_num = finder.castView(view, 2131624197, "field 'channel_members_num'");
    view = finder.findRequiredView(source, 2131624154, "field 'guanliyuan_textview'");
    target.guanliyuan_textview = finder.castView(view, 2131624154, "field 'guanliyuan_textview'");
    // bianji_textv and level_layout are declared as View, so they are assigned without a cast.
    view = finder.findRequiredView(source, 2131624198, "field 'bianji_textv'");
    target.bianji_textv = view;
    view = finder.findRequiredView(source, 2131624192, "field 'level_layout'");
    target.level_layout = view;
    // This view is looked up only to attach a listener; it is not stored on the target.
    view = finder.findRequiredView(source, 2131624196, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view itself is passed on, so onClick tells this view apart from the next
          // one by getId.
          target.onClick(p0);
        }
      });
    // Same forwarding for a second view, which also goes unstored.
    view = finder.findRequiredView(source, 2131624189, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.channel_name = null;
    target.channdl_level_imge = null;
    target.channel_master_name = null;
    target.administrator_layout = null;
    target.channel_content_num = null;
    target.channdl_introduction_textview = null;
    target.channel_members_num = null;
    target.guanliyuan_textview = null;
    target.bianji_textv = null;
    target.level_layout = null;
  }
}
