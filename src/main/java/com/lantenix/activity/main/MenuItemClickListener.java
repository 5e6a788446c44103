/*
 * Item handler of the home screen's friends popup menu: it closes the popup, then starts the
 * screen for the tapped row.
 */
package com.lantenix.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * The friends menu: row 0 opens the friends' posts, row 1 the screen for adding partners.
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener
{
	final MainActivity activity;
	final PopupWindow popupWindow;

	MenuItemClickListener(MainActivity mainActivity, PopupWindow popupWindow)
	{
		activity = mainActivity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		popupWindow.dismiss();
		// Any position other than 0 opens RecommendFriendActivity, so added rows would all lead
		// there.
		Class<?> target = position == 0 ? FriendDongtaiActivity.class : RecommendFriendActivity.class;
		activity.startActivity(new Intent(activity, target));
	}

}
