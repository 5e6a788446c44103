/*
 * Butter Knife binder for MainJuheActivity: bind fills refresh_header, listView and view_empty
 * from required views, and unbind sets those three fields back to null.
 */
package com.lantenix.activity.main;

import android.view.View;

import butterknife.ButterKnife;

public class MainJuheActivity$$ViewBinder<T extends com.lantenix.activity.main.MainJuheActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing view throws here at bind time instead of showing up later as a null field.
        target.refresh_header = finder.castView((View) finder.findRequiredView(source, 2131624215, "field 'refresh_header'"), 2131624215, "field 'refresh_header'");
        target.listView = finder.castView((View) finder.findRequiredView(source, 2131624099, "field 'listView'"), 2131624099, "field 'listView'");
        target.view_empty = finder.castView((View) finder.findRequiredView(source, 2131624178, "field 'view_empty'"), 2131624178, "field 'view_empty'");
    }

    @Override
    public void unbind(T target) {
        target.refresh_header = null;
        target.listView = null;
        target.view_empty = null;
    }
}
