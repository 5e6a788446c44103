/*
 * Click handler on the release page that only finishes that page, showing the screen beneath it on
 * the back stack.
 */
package com.lantenix.activity.my;

import android.view.View;

/**
 * Goes back to the picture editor that opened this page, to edit the picture again.
 */
public class MeituClickListener implements View.OnClickListener {

	Release2Activity activity;

	public MeituClickListener(Release2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
