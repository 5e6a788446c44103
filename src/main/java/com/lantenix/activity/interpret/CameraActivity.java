/*
 * Hosts a portrait-only camera screen around one CameraFragment and passes it the albumImagePath
 * extra from the launching intent. The fragment hands a chosen photo back through returnPhotoUri,
 * which sets an OK result holding the URI and closes the activity. Back also closes it, and both
 * exits stop the shared AudioPlay first.
 */
package com.lantenix.activity.interpret;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.lantenix.R;
import com.lantenix.fragment.interpret.CameraFragment;
import com.lantenix.manager.AudioPlay;
import com.lantenix.util.AppLogUtil;

public class CameraActivity extends FragmentActivity {
	public static final String TAG = CameraActivity.class.getSimpleName();

	
	/**
	 * Pops the top fragment back-stack entry rather than closing the activity.
	 */
	public void onCancel(View v){
		getSupportFragmentManager().popBackStack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		int currentApiVersion = android.os.Build.VERSION.SDK_INT;

		if(currentApiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
		}

		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.activity_camera);
		String albumImagePath = getIntent().getStringExtra("albumImagePath");
		AppLogUtil.log_i(CameraActivity.class.getSimpleName(), albumImagePath);
		// A restored instance already has its fragment re-attached by the fragment manager, so
		// adding it again here would stack a second CameraFragment.
		if(savedInstanceState==null){
			getSupportFragmentManager().beginTransaction()
			.replace(R.id.container, CameraFragment.newInstance(albumImagePath)).commit();
			
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下的如果是BACK
		boolean handle=false;
		// Back is consumed here instead of passed to super, so no fragment back-stack entry is
		// popped; audio stops and the activity finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			AudioPlay.getInstance().stop();
			CameraActivity.this.finish();
			handle = true;
		} else {
			handle =  super.onKeyDown(keyCode, event);
		}
		return handle;
	}


	public void returnPhotoUri(Uri uri) {
		Intent dataIntent = new Intent();
		dataIntent.setData(uri);
		if (getParent() == null) {
			setResult(Activity.RESULT_OK, dataIntent);
		} else {
			getParent().setResult(Activity.RESULT_OK, dataIntent);
		}
		AudioPlay.getInstance().stop();
		finish();
	}

}
