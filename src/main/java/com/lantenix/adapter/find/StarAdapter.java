/*
 * Shows a photographer row with avatar, name and one line joining city and intro.
 */
package com.lantenix.adapter.find;

import android.content.Context;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.FindStarCamraEntity;

import java.util.List;

/**
 * 摄影师：头像、名字、城市和简介
 */
public class StarAdapter extends FindRowAdapter<FindStarCamraEntity> {

	public StarAdapter(Context context, List<FindStarCamraEntity> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, FindStarCamraEntity item, Row row) {
		showImage(row.image, item.getAvartar());
		row.title.setText(item.getPetname());
		// A null city or intro becomes empty, and the two spaces follow the city only; a null city
		// with intro x gives just x.
		row.text.setText((item.getCity_name() == null ? "" : item.getCity_name() + "  ") + (item.getIntro() == null ? "" : item.getIntro()));
	}
}
