/*
 * Lists exchangeable goods with photo, title, and a line of required points and remaining count.
 */
package com.lantenix.adapter.list.exchange;

import android.content.Context;
import android.app.Activity;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.dh.ScoremallGoodsEntity;

import java.util.List;

/**
 * 可兑换的商品：图片、名称、所需积分和剩余数量
 */
public class GoodsAdapter extends FindRowAdapter<ScoremallGoodsEntity> {

	Activity activity;

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public GoodsAdapter(Context context, List<ScoremallGoodsEntity> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, ScoremallGoodsEntity item, Row row) {
		showImage(row.image, item.getPhoto());
		row.title.setText(item.getTitle());
		// Example: score 100 with 5 left reads 100积分  剩余5.
		row.text.setText(item.getScore() + "积分  剩余" + item.getLeft());
	}
}
