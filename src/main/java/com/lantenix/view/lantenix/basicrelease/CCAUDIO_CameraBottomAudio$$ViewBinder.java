/*
 * Copies the RecyclerView with id list from the given source into the target's list field, and
 * clears that field on unbind so the target no longer holds it.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;

public class CCAUDIO_CameraBottomAudio$$ViewBinder<T extends com.lantenix.view.lantenix.basicrelease.CCAUDIO_CameraBottomAudio> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
    }

    @Override
    public void unbind(T target) {
        target.list = null;
    }
}
