/*
 * Lists prizes won from scratch cards, each with image and name and a line joining the redeem code
 * and the time.
 */
package com.lantenix.adapter.find.homecard;

import android.content.Context;
import android.app.Activity;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.homecard.JingPinEntity;

import java.util.List;

/**
 * 刮刮卡领到的奖品：图片、名称、兑换码和领取时间
 */
public class PrizeAdapter extends FindRowAdapter<JingPinEntity> {

	Activity activity;

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public PrizeAdapter(Context context, List<JingPinEntity> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, JingPinEntity item, Row row) {
		showImage(row.image, item.image);
		row.title.setText(item.name);
		// The code and time are joined with two spaces; for example, code A1 and time t give A1
		// t.
		row.text.setText(item.code + "  " + item.time);
	}
}
