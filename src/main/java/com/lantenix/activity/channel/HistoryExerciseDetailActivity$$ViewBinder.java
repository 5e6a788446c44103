/*
 * Binds the two view fields of HistoryExerciseDetailActivity to views found in the source by
 * numeric id, casting each one to its widget type. unbind nulls both fields so the activity stops
 * holding those views.
 */
package com.lantenix.activity.channel;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

public class HistoryExerciseDetailActivity$$ViewBinder<T extends HistoryExerciseDetailActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // The same id and field description go to both calls, so a missing view or a wrong type is
        // reported against that field.
        view = (View) finder.findRequiredView(source, 2131624267, "field 'recyclerView'");
        target.recyclerView = (ExRecyclerView) finder.castView(view, 2131624267, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, 2131624098, "field 'ptrFrameLayout'");
        target.ptrFrameLayout = (PtrCustomFrameLayout) finder.castView(view, 2131624098, "field 'ptrFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.ptrFrameLayout = null;
    }
}
