/*
 * Returns the text typed for a text entry of the story editor. Empty input only shows a toast and
 * keeps the screen open. Otherwise the text and the position go back to the caller, and the screen
 * closes.
 */
package com.lantenix.activity.story;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;

/**
 * OK button of StoryEditTextActivity: hands the text back with the position the screen was opened with
 * (-1 for a new entry), under RESULT_CANCELED as StoryEditActivity reads it.
 */
public class TextClickListener implements View.OnClickListener
{
	StoryEditTextActivity activity;

	public TextClickListener( StoryEditTextActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		String text = activity.inputText.getText().toString();
		if ( StringUtils.isEmpty( text ) )
		{
			ToastUtils.show( "请输入文字" );
			return;
		}
		Intent intent = new Intent();
		intent.putExtra( "text", text );
		// Copying the position the caller sent lets it change that entry in place.
		intent.putExtra( "poisition", activity.getIntent().getIntExtra( "poisition", -1 ) );
		activity.setResult( Activity.RESULT_CANCELED, intent );
		// The keyboard is hidden while the input still holds focus, before finish.
		activity.hideKeyWord( activity.inputText );
		activity.finish();
	}
}
