/*
 * Looks up the three view fields of MyFramentGoodsBoxProp in the source by id and nulls them on
 * unbind. findRequiredView fails when a view is missing, so the layout must contain all three.
 */
package com.lantenix.fragment.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyFramentGoodsBoxProp$$ViewBinder<T extends com.lantenix.fragment.my.MyFramentGoodsBoxProp>
        implements
        ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each field is looked up and cast under the same id; the quoted field name appears in the
        // error message if that view is absent.
        view = finder.findRequiredView(source, 2131624267, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, 2131624267, "field 'recyclerview'");
        view = finder.findRequiredView(source, 2131624098, "field 'ptrCustomFrameLayout'");
        target.ptrCustomFrameLayout = finder.castView(view, 2131624098, "field 'ptrCustomFrameLayout'");
        view = finder.findRequiredView(source, 2131624178, "field 'view_empty'");
        target.view_empty = finder.castView(view, 2131624178, "field 'view_empty'");
    }

    @Override
    public void unbind(T target) {
        // Once unbound, all three fields are null until bind runs again.
        target.recyclerview = null;
        target.ptrCustomFrameLayout = null;
        target.view_empty = null;
    }
}
