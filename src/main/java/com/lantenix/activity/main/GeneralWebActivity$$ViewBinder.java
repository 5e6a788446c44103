/*
 * Attaches GeneralWebActivity's webview field to the view with the given numeric id on bind, and
 * sets the field back to null on unbind.
 */
package com.lantenix.activity.main;

import android.view.View;

import butterknife.ButterKnife;

public class GeneralWebActivity$$ViewBinder<T extends com.lantenix.activity.main.GeneralWebActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.webview = finder.castView((View) finder.findRequiredView(source, 2131624238, ""), 2131624238, "");
    }

    @Override
    public void unbind(T target) {
        target.webview = null;
    }
}
