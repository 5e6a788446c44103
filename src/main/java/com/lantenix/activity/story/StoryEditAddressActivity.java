/*
 * Collects an address for a story entry, prefilled from the "content" extra, and on confirm
 * returns it together with the "poisition" extra it was started with, or -1 when none was given.
 */
package com.lantenix.activity.story;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class StoryEditAddressActivity extends BaseActivity implements View.OnClickListener
{
	@ViewInject(R.id.input_address)
	EditText addressInput;

	@Override
	public void onClick( View v )
	{
		// An empty field shows a toast and leaves the screen open.
		if ( StringUtils.isEmpty( addressInput.getText().toString() ) )
		{
			ToastUtils.show( "请输入发生地" );
		} else
		{
			Intent intent = new Intent();
			intent.putExtra( "address", addressInput.getText().toString() );
			intent.putExtra( "poisition",
					getIntent().getIntExtra( "poisition", -1 ) );
			// StoryEditActivity reads this result under RESULT_CANCELED by request code 4 or 104;
			// the keyboard is hidden before finishing.
			setResult( RESULT_CANCELED, intent );
			hideKeyWord(addressInput);
			finish();
		}
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentLayout( R.layout.activity_story_edit_address );
		navBar = setupNavBar();
		navBar.setTitleText( "选择地点" );
		navBar.setLogo( R.drawable.drop_back );
		if ( getIntent() != null )
		{
			String content = getIntent().getStringExtra( "content" );
			addressInput.setText( content );
		}
		addRightImageButton( R.drawable.btn_ok ).setOnClickListener( this );
		showKeyWordAfterActivityInit( addressInput );
	}
}
