/*
 * ButterKnife binder for LogicticsAdapter.ViewHolder. bind finds the two TextViews by id in the
 * row view and assigns them to the holder's fields, and a missing required view fails with a
 * message naming the field. unbind sets both fields back to null.
 */
package com.lantenix.adapter.my;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;

public class LogicticsAdapter$ViewHolder$$ViewBinder <T extends LogicticsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.logictics_address = finder.castView((View) finder.findRequiredView(source, R.id.logictics_address, "field 'logictics_address'"), R.id.logictics_address, "field 'logictics_address'");
        target.logictics_time = finder.castView((View) finder.findRequiredView(source, R.id.logictics_time, "field " +
                "'logictics_time'"), R.id.logictics_time, "field " +
                "'logictics_time'");
    }

    @Override
    public void unbind(T target) {
        target.logictics_address = null;
        target.logictics_time = null;
    }

}
