/*
 * Shows each pet type as a grid cell with its image and name.
 */
package com.lantenix.adapter.find.homecard;

import android.content.Context;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.homecard.PetTypeEntity;

import java.util.List;

/**
 * 可领取的回家卡类别：宠物类型的图片和名称
 */
public class CardTypeAdapter extends FindRowAdapter<PetTypeEntity> {

	public CardTypeAdapter(Context context, List<PetTypeEntity> items) {
		super(context, items, com.lantenix.R.layout.cell_find_grid);
	}

	@Override
	protected void bind(int position, PetTypeEntity item, Row row) {
		showImage(row.image, item.getImage());
		row.title.setText(item.getName());
		// Cleared on every bind so a recycled cell keeps no text from an earlier item.
		row.text.setText("");
	}
}
