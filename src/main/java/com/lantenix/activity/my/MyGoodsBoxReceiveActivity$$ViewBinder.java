/*
 * Binds six views of the prize-receiving screen to the activity's fields and clears them again.
 * For each field, bind finds the view by its id in the source through the Finder and casts it to
 * the field's type. A view that is missing makes that lookup fail, and the quoted field name goes
 * into the error message. unbind sets the same six fields to null, so the activity no longer holds
 * the views.
 */
package com.lantenix.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;

/**
 * Butter Knife
 * ViewBinder
 */
public class MyGoodsBoxReceiveActivity$$ViewBinder<T extends MyGoodsBoxReceiveActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.layout_top = finder.castView(finder.findRequiredView(source, R.id.layout_top, "field 'layout_top'"), R.id.layout_top, "field 'layout_top'");
        target.all_select_btn = finder.castView(finder.findRequiredView(source, R.id.all_select_btn, "field 'all_select_btn'"), R.id.all_select_btn, "field 'all_select_btn'");
        target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        // The field name differs from its id, layout_middle, and the message string uses the field
        // name.
        target.mMiddleLayout = finder.castView(finder.findRequiredView(source, R.id.layout_middle, "field 'mMiddleLayout'"), R.id.layout_middle, "field 'mMiddleLayout'");
        target.view_empty = finder.castView(finder.findRequiredView(source, R.id.view_empty, "field 'view_empty'"), R.id.view_empty, "field 'view_empty'");
        target.noticeTextView = finder.castView(finder.findRequiredView(source, R.id.notice, "field 'noticeTextView'"), R.id.notice, "field 'noticeTextView'");
    }

    /**
     * Must null every field that bind sets, in step with any field added to bind.
     */
    @Override
    public void unbind(T target) {
        target.layout_top = null;
        target.all_select_btn = null;
        target.recyclerview = null;
        target.mMiddleLayout = null;
        target.view_empty = null;
        target.noticeTextView = null;
    }
}
