/*
 * Shared click handler for the three home tabs: the view id gives the page index, and currentPage
 * decides between switching pages and opening a menu.
 */
package com.lantenix.activity.main;

import android.view.View;

import com.allavio.bonesocial.activity.R;

/**
 * A tap on a tab shows its page. A second tap on the shown page opens its menu: the tag list on
 * the featured page, the friends menu on the partner page.
 */
class TabClickListener implements View.OnClickListener
{
	final MainActivity activity;

	TabClickListener(MainActivity mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public void onClick(View v)
	{
		// Any view other than the second and third buttons counts as index 0; a repeat tap on
		// index 2 does nothing.
		int index = 0;
		if (v.getId() == R.id.txt_two_btn) {
			index = 1;
		} else if (v.getId() == R.id.txt_three_btn) {
			index = 2;
		}
		if (index != activity.currentPage) {
			activity.selectPage(index);
		} else if (index == 0) {
			activity.showTagDropdown();
		} else if (index == 1) {
			activity.showMenuPopup();
		}
	}

}
