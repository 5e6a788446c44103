/*
 * Click listener for a function panel's apply button. It only calls hideSubPanel on the editor and
 * does not finish the screen.
 */
package com.android.ccmt.img.lib;

import android.view.View;

/**
 * 应用 on a function panel's title bar: closes the panel and returns to the main toolbar.
 */
public class SubPanelApplyListener implements View.OnClickListener {
	private CCMTActivity activity;

	public SubPanelApplyListener(CCMTActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideSubPanel();
	}
}
