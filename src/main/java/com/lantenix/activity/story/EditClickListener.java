/*
 * Opens the title screen for the story being edited, passing the current title, the story's pid
 * and a "from" marker that says the call came from the story editor.
 */
package com.lantenix.activity.story;

import android.content.Intent;
import android.view.View;

/**
 * Edit button of the story header: opens the title screen, whose result comes back under
 * request code 5.
 */
public class EditClickListener implements View.OnClickListener
{
	StoryEditActivity activity;

	public EditClickListener( StoryEditActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		Intent intent = new Intent( activity, StoryEditTitleActivity.class );
		// TitleClickListener reads this "story" value and hands the title back as a result instead
		// of starting a new editor.
		intent.putExtra( "from", "story" );
		intent.putExtra( "title", activity.titleView.getText().toString() );
		intent.putExtra( "pid", activity.pid );
		activity.startActivityForResult( intent, 5 );
	}
}
