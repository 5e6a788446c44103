/*
 * Binds three views from a layout into a LoctionActivity: the result list, the search field and
 * the search button. bind must run before the activity touches these fields, and unbind clears
 * them again.
 */
package com.lantenix.activity.interpret;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.widget.EditTextWithDel;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;

/**
 * ButterKnife ViewBinder for LoctionActivity. The view type is fixed by each cast, so a layout
 * view of a different class fails in castView.
 */
public class LoctionActivity$$ViewBinder<T extends LoctionActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from source. The quoted field name only
        // labels that error.
        target.list = (ExRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
        target.searchedit = (EditTextWithDel) finder.castView((View) finder.findRequiredView(source, R.id.searchedit, "field 'searchedit'"), R.id.searchedit, "field 'searchedit'");
        target.search = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views once it is unbound.
        target.list = null;
        target.searchedit = null;
        target.search = null;
    }
}
