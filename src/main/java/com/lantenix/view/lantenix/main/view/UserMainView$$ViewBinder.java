/*
 * Connects a UserMainView to the child views of its inflated layout and later lets go of them.
 * bind looks up each view by resource id through the finder and stores it in the matching
 * package-visible field of the target. findRequiredView throws, naming the quoted field, when a
 * view is missing. unbind nulls the same ten fields so the target stops holding the views.
 * UserMainView.initView triggers the binding right after inflating its layout, so every field is
 * set before any listener is attached.
 */
package com.lantenix.view.lantenix.main.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class UserMainView$$ViewBinder<T extends com.lantenix.view.lantenix.main.view.UserMainView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624804, "field 'search_layout'");
        target.search_layout = view;
        view = finder.findRequiredView(source, 2131624806, "field 'text_search'");
        target.text_search = view;
        view = finder.findRequiredView(source, 2131624805, "field 'searchtext'");
        target.searchtext = view;
        view = finder.findRequiredView(source, 2131624374, "field 'search'");
        target.search = view;
        view = finder.findRequiredView(source, 2131624801, "field 'image_tex'");
        target.image_tex = view;
        view = finder.findRequiredView(source, 2131624808, "field 'story'");
        target.story = view;
        view = finder.findRequiredView(source, 2131624809, "field 'sticker'");
        target.sticker = view;
        view = finder.findRequiredView(source, 2131624810, "field 'brow'");
        target.brow = view;
        view = finder.findRequiredView(source, 2131624811, "field 'topic'");
        target.topic = view;
        // channel_type_layout is the only field typed as LinearLayout, so it alone goes through
        // castView, which reports the same field description if the view has another type.
        view = finder.findRequiredView(source, 2131624807, "field 'channel_type_layout'");
        target.channel_type_layout = finder.<LinearLayout>castView(view, 2131624807, "field 'channel_type_layout'");
    }

    @Override
    public void unbind(T target) {
        target.search_layout = null;
        target.text_search = null;
        target.searchtext = null;
        target.search = null;
        target.image_tex = null;
        target.story = null;
        target.sticker = null;
        target.brow = null;
        target.topic = null;
        target.channel_type_layout = null;
    }
}
