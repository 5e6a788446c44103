/*
 * Routes a tap on the detail screen's comment list to the activity's reply prompt.
 */
package com.lantenix.activity.main;

import android.view.View;
import android.widget.AdapterView;

import com.lantenix.model.main.PinlunEntity;

/**
 * A tapped comment becomes the one the next comment replies to.
 */
class CommentItemClickListener implements AdapterView.OnItemClickListener
{
	final MainDetailActivity activity;

	CommentItemClickListener(MainDetailActivity mainDetailActivity)
	{
		activity = mainDetailActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Header rows give no item.
		Object item = parent.getItemAtPosition(position);
		// The instanceof check is false for null as well, so only a real PinlunEntity reaches
		// showReplyTo.
		if (item instanceof PinlunEntity) {
			activity.showReplyTo((PinlunEntity) item);
		}
	}

}
