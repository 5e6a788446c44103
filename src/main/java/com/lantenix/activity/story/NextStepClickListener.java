/*
 * Moves from editing to publishing. Without at least one photo it refuses to go on; otherwise it
 * hands the editor's entries as JSON, with the title and pid, to the publish page.
 */
package com.lantenix.activity.story;

import android.content.Intent;
import android.view.View;

import com.lantenix.util.ToastUtils;

/**
 * "下一步" of the story editor: the story's entries go on to the cover and publish page.
 */
public class NextStepClickListener implements View.OnClickListener
{
	StoryEditActivity activity;

	public NextStepClickListener( StoryEditActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		if ( activity.countPhotos() == 0 )
		{
			ToastUtils.show( "请插入图片" );
			return;
		}
		Intent intent = new Intent( activity, StoryPageActivity.class );
		// toJson is read at click time, so the page gets the entries as they are now; the editor
		// is not finished and stays underneath.
		intent.putExtra( "json", activity.toJson() );
		intent.putExtra( "title", activity.titleView.getText().toString() );
		intent.putExtra( "pid", activity.pid );
		activity.startActivity( intent );
	}
}
