/*
 * Shows tag groups as grid cells with cover and name, and hides the single cell at hiddenPosition
 * while a drag is in progress.
 */
package com.lantenix.adapter.home;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.FindTagGroup;

import java.util.List;

/**
 * 可拖动排序的分类格子：封面和分类名。拖动中的格子由浮动的图代替，所以它所在的位置(拖动开始处，
 * 换位后为新位置)不显示，放下后(-1)全部显示。
 */
public class DragAdapter extends FindRowAdapter<FindTagGroup> {

	final Fragment fragment;
	/**
	 * -1 matches no position, so every cell is visible.
	 */
	int hiddenPosition = -1;

	public DragAdapter(LayoutInflater inflater, Fragment fragment, List<FindTagGroup> items) {
		super(inflater.getContext(), items, com.lantenix.R.layout.cell_find_grid);
		this.fragment = fragment;
	}

	public void setDragPosition(int position) {
		hiddenPosition = position;
		// Both setters redraw the whole grid so the hidden cell follows the drag; passing -1 shows
		// every cell again.
		notifyDataSetChanged();
	}

	public void setMovedPosition(int position) {
		hiddenPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// INVISIBLE rather than GONE keeps the cell's space so the grid does not shift, and every
		// other recycled cell is made visible again.
		view.setVisibility(position == hiddenPosition ? View.INVISIBLE : View.VISIBLE);
		return view;
	}

	@Override
	protected void bind(int position, FindTagGroup item, Row row) {
		showImage(row.image, item.getCover());
		row.title.setText(item.getTag_name());
		row.text.setText("");
	}
}
