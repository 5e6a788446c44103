/*
 * Copies the RecyclerView with id grid from the given source into the target's grid field, and
 * clears that field on unbind so the target no longer holds it.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;

public class BindingPhoneDialogView$$ViewBinder<T extends com.lantenix.view.lantenix.basicrelease.BindingPhoneDialogView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
        target.grid = finder.castView(view, R.id.grid, "field 'grid'");
    }

    @Override
    public void unbind(T target) {
        target.grid = null;
    }
}
