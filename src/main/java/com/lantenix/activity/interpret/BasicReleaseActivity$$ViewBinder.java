/*
 * Fills a BasicReleaseActivity's listView and bottom_bar fields with the views of those ids found
 * in source, each cast to its field's type, and clears both fields in unbind. findRequiredView
 * names the field in its failure message when a view is missing.
 */
package com.lantenix.activity.interpret;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

/**
 * ButterKnife 视图绑定辅助类
 */
public class BasicReleaseActivity$$ViewBinder<T extends BasicReleaseActivity>
		implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		target.listView = finder
				.castView((View) finder.findRequiredView(source, R.id.listView,
						"field 'listView'"), R.id.listView, "field 'listView'");
		target.bottom_bar = finder.castView(
				(View) finder.findRequiredView(source, R.id.bottom_bar,
						"field 'bottom_bar'"), R.id.bottom_bar, "field 'bottom_bar'");
	}

	@Override
	public void unbind(T target) {
		T activity = target;
		activity.listView = null;
		activity.bottom_bar = null;
	}
}
