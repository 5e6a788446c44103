/*
 * Retry handler for FriendListActivity's empty view: setting page to 1 makes FriendsCallBack clear
 * allFriends before adding the new page.
 */
package com.lantenix.activity.main;

import android.view.View;

/**
 * A tap on the empty view loads the first page of friends again.
 */
class FriendEmptyClickListener implements View.OnClickListener
{
	final FriendListActivity activity;

	FriendEmptyClickListener(FriendListActivity friendListActivity)
	{
		activity = friendListActivity;
	}

	@Override
	public void onClick(View v)
	{
		activity.page = 1;
		activity.loadFriends();
	}

}
