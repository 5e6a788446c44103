/*
 * Retry handler for the friends' posts empty view: resetting pageIndex to 1 makes the response
 * replace the list instead of appending.
 */
package com.lantenix.activity.main;

import android.view.View;

/**
 * A tap on the empty view loads the first page of the friends' posts again.
 */
class DongtaiEmptyClickListener implements View.OnClickListener
{
	final FriendDongtaiActivity activity;

	DongtaiEmptyClickListener(FriendDongtaiActivity friendDongtaiActivity)
	{
		activity = friendDongtaiActivity;
	}

	@Override
	public void onClick(View v)
	{
		activity.pageIndex = 1;
		activity.loadDongtai();
	}

}
