/*
 * Shows entry cells with photo and name, and a count line that shows votes by default or the
 * support count after setSupportMode(true).
 */
package com.lantenix.adapter.find.pk;

import android.content.Context;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.pk.MyPkListEntity;

import java.util.List;

/**
 * 参赛宠物格子：照片、名字，以及票数(支持模式下为支持数)
 */
public class MyPkListAdapter extends FindRowAdapter<MyPkListEntity> {

	boolean supportMode;

	/** 初赛、复赛页显示支持数而不是票数 */
	public void setSupportMode(boolean supportMode) {
		this.supportMode = supportMode;
	}

	public MyPkListAdapter(Context context, List<MyPkListEntity> items) {
		super(context, items, com.lantenix.R.layout.cell_find_grid);
	}

	@Override
	protected void bind(int position, MyPkListEntity item, Row row) {
		showImage(row.image, item.getPhoto());
		row.title.setText(item.getDisname());
		// The mode is read at bind time, and the setter does not refresh the list, so cells
		// already shown keep the old count until they are bound again.
		row.text.setText(supportMode ? "支持 " + item.getZan() : "票数 " + item.getVotes());
	}
}
