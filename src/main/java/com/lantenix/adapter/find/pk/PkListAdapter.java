/*
 * Lists each PK round as a row of image, title and time.
 */
package com.lantenix.adapter.find.pk;

import android.content.Context;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.pk.PkMovable;

import java.util.List;

/**
 * PK 首页列表：每期的图片、标题和时间
 */
public class PkListAdapter extends FindRowAdapter<PkMovable> {

	public PkListAdapter(Context context, List<PkMovable> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, PkMovable item, Row row) {
		// A blank image address makes showImage clear the row image instead of keeping one from a
		// recycled row.
		showImage(row.image, item.getImage());
		row.title.setText(item.getPktitle());
		row.text.setText(item.getTime());
	}
}
