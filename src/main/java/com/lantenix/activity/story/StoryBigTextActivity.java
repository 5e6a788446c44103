/*
 * Full-screen view of a story text entry: shows the content extra and finishes on the first touch
 * event anywhere on the activity.
 */
package com.lantenix.activity.story;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lidroid.xutils.view.annotation.ViewInject;

public class StoryBigTextActivity extends BaseActivity {
	@ViewInject(R.id.txt_des)
	TextView contentText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_story_big_text);
		String content = getIntent().getStringExtra("content");
		contentText.setText(content);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return super.onTouchEvent(event);
	}
	
}
