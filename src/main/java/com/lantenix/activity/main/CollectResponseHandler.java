/*
 * Callback for the collect request on the card at a given index; on success it toggles that
 * entry's isfav flag in the shared mainEntities list.
 */
package com.lantenix.activity.main;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.MainEntity;
import com.lantenix.net.JsonResponseListener;

/**
 * Once the server has taken a collect or uncollect, flips the post's collected flag and, while its
 * card is shown, the collect icon.
 */
class CollectResponseHandler implements JsonResponseListener
{
	final MainDetailCardActivity activity;
	final int position;

	CollectResponseHandler(MainDetailCardActivity mainDetailCardActivity, int position)
	{
		activity = mainDetailCardActivity;
		this.position = position;
	}

	@Override
	public void didSuccess(String url, JSONObject json)
	{
		MainEntity entity = activity.mainEntities.get(position);
		// Any value other than "1", null included, becomes "1", and "1" becomes "0".
		entity.setIsfav("1".equals(entity.getIsfav()) ? "0" : "1");
		// If the user has moved to another card, only the stored flag changes.
		if (activity.position == position) {
			activity.updateCollectIcon(entity.getIsfav());
		}
	}

	@Override
	public void didFail(String url, String message)
	{
	}

}
