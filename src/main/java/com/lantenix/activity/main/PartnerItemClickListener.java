/*
 * Opens MasterHomeActivity for a partner tapped in PetFriendsListActivity, passing the partner's
 * uid and, as username, its pet name.
 */
package com.lantenix.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lantenix.activity.my.MasterHomeActivity;
import com.lantenix.model.main.CommendFrinedEntity;

/**
 * A tapped partner opens the home page of its owner.
 */
class PartnerItemClickListener implements AdapterView.OnItemClickListener
{
	final PetFriendsListActivity activity;

	PartnerItemClickListener(PetFriendsListActivity petFriendsListActivity)
	{
		activity = petFriendsListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The list header takes position 0, so row positions are one ahead of the partner indexes.
		if (position < 1 || position > activity.friends.size())
		{
			return;
		}
		// Position 1 is the first partner; e.g. with 10 partners, position 10 reads index 9, and
		// positions from 11 up were turned away above.
		CommendFrinedEntity partner = activity.friends.get(position - 1);
		Intent intent = new Intent(activity, MasterHomeActivity.class);
		intent.putExtra("uid", partner.getUid());
		intent.putExtra("username", partner.getPetname());
		activity.startActivity(intent);
	}

}
