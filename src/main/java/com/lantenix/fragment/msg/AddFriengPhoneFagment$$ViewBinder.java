/*
 * Binds the phone-contacts fragment's list and pull-to-refresh frame from an inflated layout by
 * id, casting each to its field type; unbind clears both.
 */
package com.lantenix.fragment.msg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

public class AddFriengPhoneFagment$$ViewBinder<T extends AddFriengPhoneFagment> implements ViewBinder<T> {
    public AddFriengPhoneFagment$$ViewBinder() {
    }

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // These ids equal the listView and ptrFrameLayout ids in the other binders; the string
        // only names the field in the error for a missing or mismatched view.
        target.listView = (ExRecyclerView)finder.castView((View)finder.findRequiredView(source, 2131624099, "field \'listView\'"), 2131624099, "field \'listView\'");
        target.ptrFrameLayout = (PtrCustomFrameLayout)finder.castView((View)finder.findRequiredView(source, 2131624098, "field \'ptrFrameLayout\'"), 2131624098, "field \'ptrFrameLayout\'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.ptrFrameLayout = null;
    }
}
