/*
 * Butter Knife binder for NearbyEpetThingsReleaseActivity: bind looks up the required
 * recycler_view and assigns it, and unbind clears that field so the view is not held.
 */
package com.lantenix.activity.nearby;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;

public class NearbyEpetThingsReleaseActivity$$ViewBinder<T extends NearbyEpetThingsReleaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
        target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field after unbind keeps the target from holding onto the old view
        // hierarchy.
        target.recycler_view = null;
    }
}
