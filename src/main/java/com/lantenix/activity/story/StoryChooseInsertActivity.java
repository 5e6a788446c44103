/*
 * Overlay menu for picking what to insert into a story. Four options slide in from the screen
 * corners and scale on press; on release they hand a type code to the open StoryEditActivity.
 * Tapping outside the options or pressing back slides them out toward the corners and finishes
 * once the slide has ended.
 */
package com.lantenix.activity.story;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.manager.ActivityManager;

public class StoryChooseInsertActivity extends BaseActivity implements View.OnTouchListener{
	TextView timeText;
	TextView addressText;
	TextView imgText;
	TextView textText;
	/**
	 * Builds a slide from an offset of (x, y) back to the view's laid-out spot over 500 ms.
	 * fillAfter keeps the end state, and the overshoot tension of 0.5 lets the view pass slightly
	 * beyond its spot before settling.
	 */
	private TranslateAnimation createEnterAnimation(float x,float y)
	{
		float fromXDelta = x;
		float toXDelta = 0;
		float fromYDelta = y;
		float toYDelta = 0;
		TranslateAnimation enterAnimation=new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		enterAnimation.setDuration(500);
        enterAnimation.setFillAfter(true);
        enterAnimation.setInterpolator(new OvershootInterpolator(0.5f));
		return enterAnimation;
	}
	/**
	 * Mirror of the enter slide, from the laid-out spot out to (x, y), without overshoot.
	 * fillAfter keeps the views off-screen until the activity closes.
	 */
	private TranslateAnimation createExitAnimation(float x,float y)
	{
		float fromXDelta = 0;
		float toXDelta = x;
		float fromYDelta = 0;
		float toYDelta = y;
		TranslateAnimation exitAni=new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		exitAni.setDuration(500);
        exitAni.setFillAfter(true);
		return exitAni;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_story_choose_insert);
		timeText= (TextView) findViewById(R.id.txt_time);
		textText= (TextView) findViewById(R.id.txt_text);
		imgText= (TextView) findViewById(R.id.txt_img);
		addressText= (TextView) findViewById(R.id.txt_address);
		playEnterAnimation();
		timeText.setOnTouchListener(this);
		addressText.setOnTouchListener(this);
		imgText.setOnTouchListener(this);
		textText.setOnTouchListener(this);
	}
	private void playEnterAnimation() {
		// Offsetting by a full screen width and height starts each option outside the screen: time
		// from top-left, address top-right, image bottom-left, text bottom-right. On a 1080x1920
		// screen, time starts at (-1080, -1920).
		int w = getScreenMetrics().widthPixels;
		int h = getScreenMetrics().heightPixels;
		timeText.startAnimation(createEnterAnimation((float) -w, -h));
		addressText.startAnimation(createEnterAnimation((float) w,(float) -h));
		imgText.startAnimation(createEnterAnimation((float) -w, (float) h));
		textText.startAnimation(createEnterAnimation((float) w, (float) h));
	}
	private void playExitAnimation()
	{
		// Uses the same corner offsets as the enter animation, so each option leaves the way it
		// came.
		int w = getScreenMetrics().widthPixels;
		int h = getScreenMetrics().heightPixels;
		timeText.startAnimation(createExitAnimation((float) -w, -h));
		addressText.startAnimation(createExitAnimation((float) w,(float) -h));
		imgText.startAnimation(createExitAnimation((float) -w, (float) h));
		textText.startAnimation(createExitAnimation((float) w, (float) h));
	}
	private void finishAfterDelay()
	{
		// 600 ms outlasts the 500 ms exit slide, so the activity only closes after the options are
		// fully off screen.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				finish();
			}
		}, 600);
	}
	private DisplayMetrics getScreenMetrics()
	{
		DisplayMetrics defaultDisplay;
		defaultDisplay = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(defaultDisplay);
		return defaultDisplay;
	}
	@Override
	public void onBackPressed() {
		playExitAnimation();
		finishAfterDelay();
	}
	
	/**
	 * Receives only touches the options did not consume, since onTouch returns true for them, so a
	 * release here counts as tapping outside.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				playExitAnimation();
				finishAfterDelay();
				break;
				
			default:
				break;
		}
		// Returning true for ACTION_DOWN keeps the gesture coming here, so the ACTION_UP arrives.
		return true;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// Press grows the option to 110% around its center in 200 ms, held by fillAfter;
				// release shrinks it back and then acts as a click.
				Animation smallAni = new ScaleAnimation(1.0f,1.1f,1.0f,1.1f
				        ,Animation.RELATIVE_TO_SELF,.5f,Animation.RELATIVE_TO_SELF,0.5f);
				smallAni.setDuration(200);
				smallAni.setFillAfter(true);
				v.startAnimation(smallAni);
				break;
			case MotionEvent.ACTION_UP:
				Animation bigAni = new ScaleAnimation(1.1f,1.0f,1.1f,1.0f,
						Animation.RELATIVE_TO_SELF,.5f,Animation.RELATIVE_TO_SELF,.5f);
				bigAni.setDuration(200);
				bigAni.setFillAfter(true);
				v.startAnimation(bigAni);
				onMyClick(v);
				break;
			default:
				break;
		}
		return true;
	}
	
	public void onMyClick(View v)
	{
		// The looked-up StoryEditActivity is dereferenced below, so one must be registered with
		// ActivityManager when an option is released. finish only schedules closing, so the
		// callback below still runs.
		StoryEditActivity activity = (StoryEditActivity) ActivityManager.getInstance().getActivity(StoryEditActivity.class);
		finish();
		// insert types: 1 image, 2 text, 3 time, 4 address
		switch (v.getId())
		{
			case R.id.txt_time:
				activity.onInsertTypeSelected(3);
				break;
			case R.id.txt_address:
				activity.onInsertTypeSelected(4);
				break;
			case R.id.txt_img:
				activity.onInsertTypeSelected(1);
				break;
			case R.id.txt_text:
				activity.onInsertTypeSelected(2);
				break;
		}
	}
	
}
