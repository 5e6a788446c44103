/*
 * Fills NotifyActivity's list field and pull-to-refresh field from the layout by id, failing with
 * the field description when either view is absent, and nulls both on unbind.
 */
package com.lantenix.activity.msg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

public class NotifyActivity$$ViewBinder<T extends NotifyActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // The recycler view is found under R.id.recyview and the refresh frame under
        // R.id.cptr_layout.
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.recyview, "field 'listView'"),
                R
                        .id.recyview, "field 'listView'");
        target.ptrFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.cptr_layout, "field 'ptrFrameLayout'"), R.id.cptr_layout, "field 'ptrFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.ptrFrameLayout = null;
    }
}
