/*
 * Reads the activity's pinlunEntity at tap time, not at construction, so it follows whichever
 * comment the panel holds at that moment.
 */
package com.lantenix.activity.main;

import android.view.View;

/**
 * A tap on the quick-reply panel replies to the comment it shows.
 */
class QuickReplyClickListener implements View.OnClickListener
{
	final MainDetailActivity activity;

	QuickReplyClickListener(MainDetailActivity mainDetailActivity)
	{
		activity = mainDetailActivity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showReplyTo(activity.pinlunEntity);
	}

}
