/*
 * Lists star levels with medal, level name and description, and puts a current-level prefix on the
 * user's level.
 */
package com.lantenix.adapter.list;

import android.content.Context;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.dh.StarLevelEntity;

import java.util.List;

/**
 * 达宠等级：勋章、等级名和说明；当前等级标出
 */
public class StarLevelAdapter extends FindRowAdapter<StarLevelEntity> {

	String level;

	/** 用户当前的等级 id */
	public void setLevel(String level) {
		this.level = level;
	}

	public StarLevelAdapter(Context context, List<StarLevelEntity> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, StarLevelEntity item, Row row) {
		showImage(row.image, item.getMedal());
		row.title.setText(item.getLevel());
		// The current level is found by comparing level ids with the value from setLevel; a null
		// id never matches, and if setLevel was never called no row is marked.
		row.text.setText((item.getLevel_id() != null && item.getLevel_id().equals(level) ? "当前等级  " : "") + item.getDescription());
	}
}
