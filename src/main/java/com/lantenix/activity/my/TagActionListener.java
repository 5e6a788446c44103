/*
 * Acts on a choice in the delete menu for one of the user's tags on MasterHomeEditActivity.
 */
package com.lantenix.activity.my;

import android.view.View;

import com.lantenix.activity.ActionSheetHelper;

/**
 * "删除该项" (item 0) removes the tag at tagPosition and saves the remaining tags.
 */
public class TagActionListener implements ActionSheetHelper.OnActionSheetClickListener {

	MasterHomeEditActivity activity;
	int tagPosition;

	public TagActionListener(MasterHomeEditActivity activity, int tagPosition) {
		this.activity = activity;
		this.tagPosition = tagPosition;
	}

	@Override
	public void onClick(View v, int whichButton) {
		if (whichButton == 0) {
			// tagPosition was fixed when the menu opened. The tags are redrawn, then joined and
			// saved as the "tags" field, so the screen and the server match.
			activity.tags.remove(tagPosition);
			activity.renderTags();
			activity.saveProfileField("tags", activity.joinTags());
		}
	}
}
