/*
 * Lists the user's PK entries with photo, contest title, and a line of entry number and vote
 * count.
 */
package com.lantenix.adapter.find.pk;

import android.content.Context;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.pk.MyPkListEntity;

import java.util.List;

/**
 * 我的 PK：参赛照片、大赛名称、编号和票数
 */
public class MyPkAdapter extends FindRowAdapter<MyPkListEntity> {

	public MyPkAdapter(Context context, List<MyPkListEntity> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, MyPkListEntity item, Row row) {
		showImage(row.image, item.getPhoto());
		row.title.setText(item.getTitle());
		// Example: entry 12 with 30 votes reads 编号 12  票数 30.
		row.text.setText("编号 " + item.getApplyno() + "  票数 " + item.getVotes());
	}
}
