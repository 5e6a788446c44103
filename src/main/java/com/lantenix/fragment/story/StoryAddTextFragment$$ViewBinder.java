/*
 * Looks up the text field, expression button, expression container and add button of
 * StoryAddTextFragment by resource id, casts each to its declared field type and assigns it;
 * unbind nulls all four. findRequiredView fails with the quoted field description when an id is
 * missing, so the shared add-content layout must define every one of them.
 */
package com.lantenix.fragment.story;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class StoryAddTextFragment$$ViewBinder<T extends StoryAddTextFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.edit_dec, "field 'edit_dec'");
        target.edit_dec = finder.castView(view, R.id.edit_dec, "field 'edit_dec'");
        view = (View) finder.findRequiredView(source, R.id.btn_express, "field 'btn_express'");
        target.btn_express = finder.castView(view, R.id.btn_express, "field 'btn_express'");
        view = (View) finder.findRequiredView(source, R.id.expression_content, "field 'expression_content'");
        target.expression_content = finder.castView(view, R.id.expression_content, "field 'expression_content'");
        view = (View) finder.findRequiredView(source, R.id.btn_add, "field 'btn_add'");
        target.btn_add = finder.castView(view, R.id.btn_add, "field 'btn_add'");
    }

    @Override
    public void unbind(T target) {
        target.edit_dec = null;
        target.btn_express = null;
        target.expression_content = null;
        target.btn_add = null;
    }
}
