/*
 * Lets the user write or edit a text entry, prefilled from the "content" extra when present;
 * confirmation goes to TextClickListener, which receives this activity and so reaches inputText.
 */
package com.lantenix.activity.story;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lidroid.xutils.view.annotation.ViewInject;

public class StoryEditTextActivity extends BaseActivity
{
	@ViewInject(R.id.input_text)
	EditText inputText;
	public View.OnClickListener okClickListener = new TextClickListener( this );

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentLayout( R.layout.activity_story_edit_text );
		navBar = setupNavBar();
		navBar.setTitleText( "插入文本" );
		navBar.setLogo( R.drawable.drop_back );
		if ( getIntent() != null )
		{
			String content = getIntent().getStringExtra( "content" );
			inputText.setText( content );
		}
		addRightImageButton( R.drawable.btn_ok ).setOnClickListener( okClickListener );
		showKeyWordAfterActivityInit( inputText );
	}
}
