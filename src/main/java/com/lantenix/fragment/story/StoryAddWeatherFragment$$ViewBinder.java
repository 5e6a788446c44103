/*
 * Assigns StoryAddWeatherFragment's weather_layout container from its required view id and nulls
 * that field on unbind. A missing id makes findRequiredView fail with the quoted field name.
 */
package com.lantenix.fragment.story;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class StoryAddWeatherFragment$$ViewBinder<T extends StoryAddWeatherFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.weather_layout, "field 'weather_layout'");
        target.weather_layout = finder.castView(view, R.id.weather_layout, "field 'weather_layout'");
    }

    @Override
    public void unbind(T target) {
        target.weather_layout = null;
    }
}
