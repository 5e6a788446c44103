/*
 * Maps the pull list's two gestures onto FriendDongtaiActivity's shared pageIndex before each
 * loadDongtai call.
 */
package com.lantenix.activity.main;

import com.lantenix.view.pullview.PullListener;

/**
 * Pulling down loads the first page of the friends' posts again; pulling up loads the next page.
 */
class DongtaiPullListener implements PullListener
{
	final FriendDongtaiActivity activity;

	DongtaiPullListener(FriendDongtaiActivity friendDongtaiActivity)
	{
		activity = friendDongtaiActivity;
	}

	@Override
	public void onRefresh()
	{
		activity.pageIndex = 1;
		activity.loadDongtai();
	}

	@Override
	public void onLoadMore()
	{
		// Raised before the request; if it fails, DongtaiCallBack lowers it again.
		activity.pageIndex++;
		activity.loadDongtai();
	}

}
