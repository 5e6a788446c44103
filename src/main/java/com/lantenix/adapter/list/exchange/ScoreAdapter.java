/*
 * Lists the user's exchange records with goods photo and name, plus a line of points spent,
 * exchange time and status message.
 */
package com.lantenix.adapter.list.exchange;

import android.content.Context;
import android.app.Activity;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.dh.StarMyScoreEntity;

import java.util.List;

/**
 * 我的兑换记录：商品图片、名称、花费的积分、兑换时间和状态
 */
public class ScoreAdapter extends FindRowAdapter<StarMyScoreEntity> {

	Activity activity;

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public ScoreAdapter(Context context, List<StarMyScoreEntity> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, StarMyScoreEntity item, Row row) {
		showImage(row.image, item.getPhoto());
		row.title.setText(item.getGoodsname());
		// Example: 100 points at time t with status s reads 100积分  t  s.
		row.text.setText(item.getUsescore() + "积分  " + item.getExc_time() + "  " + item.getStatus_msg());
	}
}
