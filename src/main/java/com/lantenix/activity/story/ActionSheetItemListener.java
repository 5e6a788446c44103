/*
 * Handles the entry menu of StoryEditActivity for the entry at position, either removing it from
 * entities or opening the editor that fits its type.
 */
package com.lantenix.activity.story;

import android.content.Intent;
import android.view.View;

import com.lantenix.activity.ActionSheetHelper;
import com.lantenix.model.story.StoryEntity;

/**
 * Menu of a story entry: item 0 deletes it; item 1 edits it in the screen of its type (photo
 * description, text or address, whose results come back under 100 + type) or, for a date, in the
 * date picker.
 */
public class ActionSheetItemListener implements ActionSheetHelper.OnActionSheetClickListener
{
	StoryEditActivity activity;
	int position;

	public ActionSheetItemListener( StoryEditActivity activity, int position )
	{
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick( View v, int which )
	{
		// The entry is read before any branch, so position must still be inside entities when a
		// menu item is tapped.
		StoryEntity entity = activity.entities.get( position );
		if ( which == 0 )
		{
			activity.entities.remove( position );
			activity.adapter.notifyDataSetChanged();
			return;
		}
		if ( which != 1 )
			return;
		// Type 3 never sets screen: the date picker opens with the current content and no activity
		// starts. Types other than 1 to 4 do nothing.
		Class<?> screen = null;
		if ( entity.type == 1 )
			screen = StoryEditImageDesActivity.class;
		else if ( entity.type == 2 )
			screen = StoryEditTextActivity.class;
		else if ( entity.type == 4 )
			screen = StoryEditAddressActivity.class;
		else if ( entity.type == 3 )
			activity.showDatePicker( entity.content );
		if ( screen != null )
		{
			Intent intent = new Intent( activity, screen );
			intent.putExtra( "content", entity.content );
			// A text entry of type 2 gives request code 102. The index travels under the key
			// spelled "poisition", so the receiving screen must read that exact key.
			intent.putExtra( "poisition", position );
			activity.startActivityForResult( intent, 100 + entity.type );
		}
	}
}
