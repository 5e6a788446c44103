/*
 * Forwards a tag picked in TagPopupWindow to the featured page, which must be fragments entry 0
 * and a SelectFragment, or the cast throws.
 */
package com.lantenix.activity.main;

import com.lantenix.fragment.main.SelectFragment;
import com.lantenix.model.TagEntity;
import com.lantenix.popup.TagPopupWindow;

/**
 * A picked tag filters the featured page by that tag.
 */
class TagClickListener implements TagPopupWindow.OnTagClickListener
{
	final MainActivity activity;

	TagClickListener(MainActivity mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public void onTagClick(TagEntity tag)
	{
		((SelectFragment) activity.fragments.get(0)).tagSelect(tag.getTag_id());
	}

}
