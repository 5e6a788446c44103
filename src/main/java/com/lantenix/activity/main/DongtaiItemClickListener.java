/*
 * Opens MainDetailActivity for a tapped friend post, passing type 3 and the post's ppid under the
 * key tarid.
 */
package com.lantenix.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lantenix.model.main.FriendDongtai;

/**
 * A tapped post opens its detail, loaded by the post id.
 */
class DongtaiItemClickListener implements AdapterView.OnItemClickListener
{
	final FriendDongtaiActivity activity;

	DongtaiItemClickListener(FriendDongtaiActivity friendDongtaiActivity)
	{
		activity = friendDongtaiActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Header rows give no item.
		Object item = parent.getItemAtPosition(position);
		// The instanceof test is false for null too, so such taps return without starting
		// anything.
		if (!(item instanceof FriendDongtai)) {
			return;
		}
		FriendDongtai dongtai = (FriendDongtai) item;
		Intent intent = new Intent(activity, MainDetailActivity.class);
		intent.putExtra("type", 3);
		intent.putExtra("tarid", dongtai.getPpid());
		activity.startActivity(intent);
	}

}
