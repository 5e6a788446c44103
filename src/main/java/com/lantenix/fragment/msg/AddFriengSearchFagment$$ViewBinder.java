/*
 * Binds the search fragment's single list field to the view with the same list id the other
 * binders use; unbind clears it.
 */
package com.lantenix.fragment.msg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.widget.ExRecyclerView;

public class AddFriengSearchFagment$$ViewBinder<T extends AddFriengSearchFagment> implements ViewBinder<T> {
    public AddFriengSearchFagment$$ViewBinder() {
    }

    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.listView = (ExRecyclerView)finder.castView((View)finder.findRequiredView(source, 2131624099, "field \'listView\'"), 2131624099, "field \'listView\'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
    }
}
