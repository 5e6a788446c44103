/*
 * Account-state observer for the detail screen: a login changes nothing, and a logout closes the
 * screen.
 */
package com.lantenix.activity.main;

import com.lantenix.manager.AccountListener;

/**
 * The detail leaves on logout, since sending a comment reads the current pet.
 */
class DetailAccountListener implements AccountListener
{
	final MainDetailActivity activity;

	DetailAccountListener(MainDetailActivity mainDetailActivity)
	{
		activity = mainDetailActivity;
	}

	@Override
	public void onLogined()
	{
	}

	@Override
	public void onLogout()
	{
		activity.finish();
	}

}
