/*
 * Reuses StarPetAdapter's rows and marks the chosen ones. Callers fill selectedMap, keyed by list
 * position, and each bind draws from it.
 */
package com.lantenix.adapter;

import android.content.Context;
import android.view.View;

import com.lantenix.adapter.pet.StarPetAdapter;
import com.lantenix.model.main.CommendFrinedEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 可多选的宝友列表：选中的行按位置记在 selectedMap 里，行上显示"已选"
 */
public class PartnerSelectAdapter extends StarPetAdapter {

	public HashMap<Integer, CommendFrinedEntity> selectedMap = new HashMap<Integer, CommendFrinedEntity>();

	public PartnerSelectAdapter(Context context, List<CommendFrinedEntity> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, Object item, Row row) {
		super.bind(position, item, row);
		// Only selected rows are changed here; other rows keep what super.bind drew. Keys are
		// positions, so the marks stay on the positions and do not follow items when the list
		// changes.
		if (selectedMap.containsKey(position)) {
			row.button.setText("已选");
			row.button.setVisibility(View.VISIBLE);
		}
	}
}
