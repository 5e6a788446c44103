/*
 * Click listener for the editor's main apply button; it only finishes the editor screen.
 */
package com.android.ccmt.img.lib;

import android.view.View;

/**
 * 应用 on the editor's main title bar: the edits are done and the editor closes.
 */
public class TitleApplyListener implements View.OnClickListener {
	private CCMTActivity activity;

	public TitleApplyListener(CCMTActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
