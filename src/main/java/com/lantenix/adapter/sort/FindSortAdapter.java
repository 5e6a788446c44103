/*
 * Binds ranking rows through FindRowAdapter: a photo, a title with its rank in front, and the
 * author name.
 */
package com.lantenix.adapter.sort;

import android.content.Context;
import android.widget.ListView;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.MainEntity;

import java.util.List;

/**
 * 排行：名次、照片、标题和作者；没有数据(null)时为空列表
 */
public class FindSortAdapter extends FindRowAdapter<MainEntity> {

	final ListView listView;

	public FindSortAdapter(Context context, List<MainEntity> items, ListView listView) {
		super(context, items);
		this.listView = listView;
	}

	@Override
	protected void bind(int position, MainEntity item, Row row) {
		showImage(row.image, item.getPhoto());
		// Ranks count from one, so position 0 with title "A" shows "1  A".
		row.title.setText((position + 1) + "  " + item.getTitle());
		row.text.setText(item.getDisname());
	}
}
