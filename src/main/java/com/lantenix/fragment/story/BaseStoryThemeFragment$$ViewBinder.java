/*
 * Binds the three views that BaseStoryThemeFragment marks with @Bind. Each one is looked up by
 * resource id in the source view, cast to its field type and stored on the target, and unbind sets
 * all three back to null.
 */
package com.lantenix.fragment.story;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class BaseStoryThemeFragment$$ViewBinder<T extends BaseStoryThemeFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent. Every
        // layout a subclass inflates must therefore contain all three ids.
        view = (View) finder.findRequiredView(source, R.id.img_cover, "field 'img_cover'");
        target.img_cover = finder.castView(view, R.id.img_cover, "field 'img_cover'");
        view = (View) finder.findRequiredView(source, R.id.txt_story_title, "field 'txt_story_title'");
        target.txt_story_title = finder.castView(view, R.id.txt_story_title, "field 'txt_story_title'");
        view = (View) finder.findRequiredView(source, R.id.img_pethead, "field 'img_pethead'");
        target.img_pethead = finder.castView(view, R.id.img_pethead, "field 'img_pethead'");
    }

    @Override
    public void unbind(T target) {
        target.img_cover = null;
        target.txt_story_title = null;
        target.img_pethead = null;
    }
}
