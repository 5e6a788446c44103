/*
 * Contract for one row type: it supplies the row's view and fills it with a model on each bind.
 */
package com.lantenix.adapter.view.recyclerview;

import android.view.View;

/**
 * A list row view: the adapter shows getLayout() and binds each model to it through initViews.
 */
public interface AdapterItem<T> {

	View getLayout();

	int getLayoutResId();

	void initViews(ViewHolder holder, T model, int position);
}
