/*
 * Adds nothing to PopMenuAdapter: the items, row layout and selected index pass straight through.
 */
package com.lantenix.adapter;

import android.content.Context;

import com.lantenix.adapter.msg.PopMenuAdapter;
import com.lantenix.model.MenuItem;

import java.util.List;

/**
 * The pop-up menu list, held in the tree as adapter.msg.PopMenuAdapter.
 */
public class MenuAdapter extends PopMenuAdapter {

	public MenuAdapter(Context context, List<MenuItem> items, int layoutId, int selected) {
		super(context, items, layoutId, selected);
	}
}
