/*
 * Dismisses HealthManagerActivity's dialog on tap without sending anything or changing the footer.
 */
package com.lantenix.activity.my;

import android.view.View;

/**
 * Closes the bind dialog.
 */
public class HealthDialogCancelListener implements View.OnClickListener {

	HealthManagerActivity activity;

	public HealthDialogCancelListener(HealthManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
