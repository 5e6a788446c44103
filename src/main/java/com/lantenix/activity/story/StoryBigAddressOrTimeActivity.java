/*
 * Full-screen view of one story entry's address or time: shows the content extra as text beside a
 * matching icon and closes on any touch.
 */
package com.lantenix.activity.story;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lidroid.xutils.view.annotation.ViewInject;

public class StoryBigAddressOrTimeActivity extends BaseActivity {
	@ViewInject(R.id.txt_des)
	TextView descText;
	@ViewInject(R.id.img)
	ImageView image;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_story_big_address_or_time);
		String content = getIntent().getStringExtra("content");
		descText.setText(content);
		
		// 4 is the address type, anything else shows the time icon
		int type = getIntent().getIntExtra("type", 4);
		if(type==4)
		{
			image.setImageDrawable(getResources().getDrawable(R.drawable.story_cell_address));
		}else{
			image.setImageDrawable(getResources().getDrawable(R.drawable.story_cell_time));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch event on the activity, including the first down, finishes it.
		finish();
		return super.onTouchEvent(event);
	}
}
