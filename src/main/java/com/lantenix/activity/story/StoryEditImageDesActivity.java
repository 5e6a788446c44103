/*
 * Edits an image description on the shared text-input layout, prefilled from the "content" extra,
 * with confirmation handled by ImageDesClickListener, which receives this activity.
 */
package com.lantenix.activity.story;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lidroid.xutils.view.annotation.ViewInject;

public class StoryEditImageDesActivity extends BaseActivity {
	@ViewInject(R.id.input_text)
	EditText inputText;
	public View.OnClickListener okClickListener = new ImageDesClickListener( this );

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentLayout( R.layout.activity_story_edit_text );
		navBar = setupNavBar();
		navBar.setTitleText( "编辑图片描述" );
		navBar.setLogo( R.drawable.drop_back );
		if ( getIntent() != null )
		{
			String content = getIntent().getStringExtra( "content" );
			inputText.setText( content );
		}
		// This hint replaces the one the shared layout carries.
		inputText.setHint( "请输入图片描述" );
		addRightImageButton( R.drawable.btn_ok ).setOnClickListener( okClickListener );
		showKeyWordAfterActivityInit( inputText );
	}
}
