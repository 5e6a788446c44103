/*
 * Shows coat colours as grid cells with image and name, and marks the one whose isChoose flag is
 * set.
 */
package com.lantenix.adapter.find.homecard;

import android.content.Context;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.homecard.ColorEntity;

import java.util.List;

/**
 * 回家卡毛色：图片、名称，选中的标出
 */
public class ColorAdapter extends FindRowAdapter<ColorEntity> {

	public ColorAdapter(Context context, List<ColorEntity> items) {
		super(context, items, com.lantenix.R.layout.cell_find_grid);
	}

	@Override
	protected void bind(int position, ColorEntity item, Row row) {
		showImage(row.image, item.getImage());
		row.title.setText(item.getName());
		// Set on every bind, and set to empty when the colour is not chosen, so a recycled cell
		// never keeps a stale mark.
		row.text.setText(item.isChoose ? "已选" : "");
	}
}
