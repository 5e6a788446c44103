/*
 * Opens ZanListActivity for the current post, passing its ppid.
 */
package com.lantenix.activity.main;

import android.content.Intent;
import android.view.View;

/**
 * A tap on the likers' avatars opens the full list of who liked the post.
 */
class PraiseLayoutClickListener implements View.OnClickListener
{
	final MainDetailActivity activity;

	PraiseLayoutClickListener(MainDetailActivity mainDetailActivity)
	{
		activity = mainDetailActivity;
	}

	@Override
	public void onClick(View v)
	{
		// Until the detail's entity is loaded there is no ppid to send, so the tap does nothing.
		if (activity.mainEntity == null) {
			return;
		}
		Intent intent = new Intent(activity, ZanListActivity.class);
		intent.putExtra("ppid", activity.mainEntity.getPpid());
		activity.startActivity(intent);
	}

}
