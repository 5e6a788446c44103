/*
 * Binds the listView field of a DraftBoxActivity to the RecyclerView with that id, failing if it
 * is missing, and clears the field again on unbind.
 */
package com.lantenix.activity.interpret;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class DraftBoxActivity$$ViewBinder<T extends DraftBoxActivity> implements
		ViewBinder<T> {

	@Override
	public void bind(Finder finder, T target, Object source) {
		target.listView = finder
				.castView((View) finder
						.findRequiredView(source, R.id.listView,
								"field 'listView'"), R.id.listView,
						"field 'listView'");

	}

	@Override
	public void unbind(T target) {
		target.listView = null;
	}
}
