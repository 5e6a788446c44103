/*
 * Binds the fourteen view fields of ChannelEstablishActivity to the views of its content and
 * routes clicks on five of them to the activity's single onClick. bind is expected to run once the
 * layout is in place: it looks up each id in source through the Finder, casts it to the field's
 * declared type and stores it on the target. unbind clears the same fields so the activity stops
 * referring to the views once they are no longer needed. Click handling is not duplicated here:
 * every listener forwards the clicked view to target.onClick, which chooses what to do by the
 * view's id.
 */
package com.lantenix.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.view.lantenix.main.view.TakeCareView;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

public class ChannelEstablishActivity$$ViewBinder<T extends com.lantenix.activity.main.ChannelEstablishActivity> implements ViewBinder<T> {

    /**
     * findRequiredView fails at once when an id is missing from source, so a layout change that
     * drops any of these ids breaks binding rather than leaving a null field; the quoted text is
     * only used to name the field in that error.
     */
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.friends_layout, "field 'friends_layout'");
        target.friends_layout = finder.castView(view, R.id.friends_layout, "field 'friends_layout'");
        view = finder.findRequiredView(source, R.id.takecare_view, "field 'takecare_view'");
        target.takecare_view = finder.castView(view, R.id.takecare_view, "field 'takecare_view'");
        view = finder.findRequiredView(source, R.id.channel_introduction, "field 'channel_introduction'");
        target.channel_introduction = finder.castView(view, R.id.channel_introduction, "field 'channel_introduction'");
        view = finder.findRequiredView(source, R.id.channel_name_text, "field 'channel_name_text'");
        target.channel_name_text = finder.castView(view, R.id.channel_name_text, "field 'channel_name_text'");
        view = finder.findRequiredView(source, R.id.channel_type_sdv, "field 'channel_type_sdv'");
        target.channel_type_sdv = finder.castView(view, R.id.channel_type_sdv, "field 'channel_type_sdv'");
        view = finder.findRequiredView(source, R.id.channel_type_text, "field 'channel_type_text'");
        target.channel_type_text = finder.castView(view, R.id.channel_type_text, "field 'channel_type_text'");
        view = finder.findRequiredView(source, R.id.channel_bgs_image_layout, "field 'channel_bgs_image_layout'");
        // The field is declared as a plain View, so the found view is stored without a castView
        // step; the same holds for channel_yl_layout, custom_layout and layout_yqfriend.
        target.channel_bgs_image_layout = view;
        view = finder.findRequiredView(source, R.id.channel_yl_layout, "field 'channel_yl_layout'");
        target.channel_yl_layout = view;
        view = finder.findRequiredView(source, R.id.custom_layout, "field 'custom_layout' and method 'onClick'");
        target.custom_layout = view;
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one and
        // passes the rest to doClick, which hands the view to target.onClick; the same pattern
        // repeats for channel_bg1_image, channel_bg2_image, channel_bg3_image and layout_yqfriend.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.channel_bg_image, "field 'channel_bg_image'");
        target.channel_bg_image = finder.castView(view, R.id.channel_bg_image, "field 'channel_bg_image'");
        view = finder.findRequiredView(source, R.id.channel_bg1_image, "field 'channel_bg1_image' and method 'onClick'");
        target.channel_bg1_image = finder.castView(view, R.id.channel_bg1_image, "field 'channel_bg1_image'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.channel_bg2_image, "field 'channel_bg2_image' and method 'onClick'");
        target.channel_bg2_image = finder.castView(view, R.id.channel_bg2_image, "field 'channel_bg2_image'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.channel_bg3_image, "field 'channel_bg3_image' and method 'onClick'");
        target.channel_bg3_image = finder.castView(view, R.id.channel_bg3_image, "field 'channel_bg3_image'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.layout_yqfriend, "field 'layout_yqfriend' and method 'onClick'");
        target.layout_yqfriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
    }

    /**
     * Nulls exactly the fields that bind assigned; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.friends_layout = null;
        target.takecare_view = null;
        target.channel_introduction = null;
        target.channel_name_text = null;
        target.channel_type_sdv = null;
        target.channel_type_text = null;
        target.channel_bgs_image_layout = null;
        target.channel_yl_layout = null;
        target.custom_layout = null;
        target.channel_bg_image = null;
        target.channel_bg1_image = null;
        target.channel_bg2_image = null;
        target.channel_bg3_image = null;
        target.layout_yqfriend = null;
    }

}
