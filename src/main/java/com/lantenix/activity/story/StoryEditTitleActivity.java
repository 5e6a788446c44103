/*
 * Collects the story title, with confirmation handled by TitleClickListener. When started with
 * "from" set to "story" it prefills the current title and switches the bar caption to editing; the
 * "pid" extra is kept in pid either way.
 */
package com.lantenix.activity.story;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lidroid.xutils.view.annotation.ViewInject;

public class StoryEditTitleActivity extends BaseActivity
{
	@ViewInject(R.id.input_title)
	EditText inputTitle;
	String pid = "";
	public View.OnClickListener okClickListener = new TitleClickListener(
			this );

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentLayout( R.layout.activity_story_edit_title );
		navBar = setupNavBar();
		navBar.setTitleText( "故事标题" );
		navBar.setLogo( R.drawable.drop_back );
		addRightImageButton( R.drawable.btn_ok ).setOnClickListener( okClickListener );
		if ( getIntent() != null )
		{
			String from = getIntent().getStringExtra( "from" );
			pid = getIntent().getStringExtra( "pid" );
			// Calling equals on the constant means a missing "from" just leaves the new-title
			// caption and an empty field.
			if ( "story".equals( from ) )
			{
				String content = getIntent().getStringExtra( "title" );
				inputTitle.setText( content );
				navBar.setTitleText( "编辑标题" );
			}
		}
		showKeyWordAfterActivityInit( inputTitle );
	}
}
