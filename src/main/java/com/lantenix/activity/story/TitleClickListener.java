/*
 * Accepts the story title typed on the title screen and routes it by where the screen was opened
 * from. An empty title only shows a toast and leaves the screen open.
 */
package com.lantenix.activity.story;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;

/**
 * OK button of StoryEditTitleActivity: opened from the story editor ("from" = "story") it hands
 * the new title back under RESULT_CANCELED; otherwise it starts the editor of a new story with
 * this title.
 */
public class TitleClickListener implements View.OnClickListener
{
	StoryEditTitleActivity activity;

	public TitleClickListener( StoryEditTitleActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		String title = activity.inputTitle.getText().toString();
		if ( StringUtils.isEmpty( title ) )
		{
			ToastUtils.show( "请输入故事标题" );
			return;
		}
		activity.hideKeyWord( activity.inputTitle );
		// EditClickListener sets "from" to "story"; any other value, or none, means a new story is
		// being started.
		if ( "story".equals( activity.getIntent().getStringExtra( "from" ) ) )
		{
			Intent intent = new Intent();
			intent.putExtra( "title", title );
			activity.setResult( Activity.RESULT_CANCELED, intent );
		} else
		{
			Intent intent = new Intent( activity, StoryEditActivity.class );
			intent.putExtra( "title", title );
			// The pid this screen holds goes on to the new editor together with the title.
			intent.putExtra( "pid", activity.pid );
			activity.startActivity( intent );
		}
		// Both branches finish this screen, so going back from a new editor skips the title
		// screen.
		activity.finish();
	}
}
