/*
 * One instance per toolbar item. A click casts the toolbar view's context to CCMTActivity and
 * calls showSubPanel, so that view must have the activity as its context or the cast throws.
 */
package com.android.ccmt.img.lib.views.ccmt;

import android.view.View;

import com.android.ccmt.img.lib.CCMTActivity;
import com.android.ccmt.img.lib.model.EffectItem;

/**
 * A tap on a toolbar function opens that function's panel.
 */
public class ItemClickListener implements View.OnClickListener {
	private CCMT_ButtomView buttomView;
	private EffectItem item;

	public ItemClickListener(CCMT_ButtomView buttomView, EffectItem item) {
		this.buttomView = buttomView;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		((CCMTActivity) buttomView.getContext()).showSubPanel(item);
	}
}
