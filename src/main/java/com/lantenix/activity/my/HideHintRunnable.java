/*
 * When run, this sets BreedActivity's hintView to INVISIBLE, which keeps its space in the layout,
 * unlike GONE.
 */
package com.lantenix.activity.my;

import android.view.View;

/**
 * Hides the letter hint; posted with a delay after each letter touch.
 */
public class HideHintRunnable implements Runnable {

	BreedActivity activity;

	public HideHintRunnable(BreedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hintView.setVisibility(View.INVISIBLE);
	}
}
