/*
 * Click handler that starts the points explanation screen from the score activity it was given,
 * which also serves as the Intent's context.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.view.View;

/**
 * Opens the page that explains the points.
 */
public class InstructionClickListener implements View.OnClickListener {

	MyScoreActivity activity;

	public InstructionClickListener(MyScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MyScoreInstrodactionActivity.class));
	}
}
