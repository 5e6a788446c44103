/*
 * Copies the view with id ripple_camra from the given source into the target's ripple_camra field,
 * and sets that field back to null on unbind so the target no longer holds the view.
 */
package com.lantenix.view.lantenix;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;

public class ViewChannleContentPublish$$ViewBinder<T extends com.lantenix.view.lantenix.ViewChannleContentPublish> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ripple_camra, "field 'ripple_camra'");
        target.ripple_camra = finder.castView(view, R.id.ripple_camra, "field 'ripple_camra'");
    }

    @Override
    public void unbind(T target) {
        target.ripple_camra = null;
    }
}
