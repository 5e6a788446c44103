/*
 * Runs on the screen's handler and shares its entity list and adapter. Each pass posts itself
 * again, so one post keeps the countdown running.
 */
package com.lantenix.activity.find.one;

import com.lantenix.model.find.one.OneDiscountEntity;

/**
 * Counts each good's seconds left down by one every second and redraws the list.
 */
class CountdownTask implements Runnable {

	final OneDiscountActivity activity;

	CountdownTask(OneDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		for (OneDiscountEntity entity : activity.entities) {
			// Stops at zero, so a good whose time is up stays at 0 instead of going negative.
			if (entity.leftsecond > 0) {
				entity.leftsecond--;
			}
		}
		activity.adapter.notifyDataSetChanged();
		activity.handler.postDelayed(this, 1000);
	}
}
