/*
 * Shows each city as a list row with its name and a chosen mark, with no image, and lets the
 * caller read back which city is chosen.
 */
package com.lantenix.adapter.find;

import android.content.Context;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.CityEntity;

import java.util.List;

/**
 * 摄影师城市：名称，选中的标出
 */
public class CityAdapter extends FindRowAdapter<CityEntity> {

	/** 选中的城市，没有选中时为 null */
	public CityEntity getChosenCity() {
		// Linear scan that returns the first flagged city, so if several are flagged the earliest
		// one in the list wins.
		for (CityEntity city : items) {
			if (city.isChoose()) {
				return city;
			}
		}
		return null;
	}

	public CityAdapter(Context context, List<CityEntity> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, CityEntity item, Row row) {
		row.image.setVisibility(android.view.View.GONE);
		row.title.setText(item.getName());
		row.text.setText(item.isChoose() ? "已选" : "");
	}
}
