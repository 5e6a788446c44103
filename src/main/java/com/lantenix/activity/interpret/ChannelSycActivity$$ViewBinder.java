/*
 * Binds the list and searchedit fields of a ChannelSycActivity to the views with those ids,
 * failing with the quoted field name if either is absent. unbind nulls both fields so the views
 * are not kept alive.
 */
package com.lantenix.activity.interpret;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class ChannelSycActivity$$ViewBinder<T extends ChannelSycActivity> implements
		ViewBinder<T> {

	@Override
	public void bind(Finder finder, T target, Object source) {
		target.list = finder
				.castView((View) finder
						.findRequiredView(source, R.id.list,
								"field 'list'"), R.id.list,
						"field 'list'");
		target.searchedit = finder.castView((View) finder
				.findRequiredView(source, R.id.searchedit,
						"field 'searchedit'"), R.id.searchedit,
				"field 'searchedit'");

	}

	@Override
	public void unbind(T target) {
		target.list = null;
		target.searchedit = null;
	}
}
