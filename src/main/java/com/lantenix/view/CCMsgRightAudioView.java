/*
 * Shows a sent voice message bubble, mirroring the left-hand view: it inflates ui_msg_right_audio,
 * caches the icon, progress bar and labels, and drives a play animation, a waiting spinner and a
 * still icon through setState. Here the waiting code is 0 rather than 1. The duration goes to the
 * left label and the right one is hidden.
 */
package com.lantenix.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;

public class CCMsgRightAudioView extends BaseAudioView {

	public CCMsgRightAudioView(Context context) {
		this(context, null);
	}

	public CCMsgRightAudioView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Like the other constructors, this one calls initView to inflate the layout.
	 */
	public CCMsgRightAudioView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	ImageView voiceImage;

	TextView rightSecond;

	TextView leftSecond;

	public ProgressBar progressBar;
	AnimationDrawable animationDrawable;
	
	/**
	 * Starts at 0, which is the waiting code here; findViews moves it to 3 before the view is
	 * shown.
	 */
	private int state;

	protected void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.ui_msg_right_audio, this, true);
		findViews();
	}

	protected void findViews() {
		voiceImage = (ImageView) findViewById(R.id.voice_img);
		leftSecond = (TextView) findViewById(R.id.second_left);
		rightSecond = (TextView) findViewById(R.id.second_right);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		rightSecond.setVisibility(View.GONE);
		voiceImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.qvip_bubble_aio_ptt_action_r_3));
		// 3: stopped
		setState(3);
	}

	protected void resetDrawable(){
		if(animationDrawable != null){
			animationDrawable.stop();
			animationDrawable = null;
		}
		
		voiceImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.qvip_bubble_aio_ptt_action_r_3));

	}

	public int getState() {
		return state;
	}

	// 2: playing, 0: waiting, otherwise stopped
	@Override
	public void setState(int state) {
		if(state == 2){
			// Repeated play calls leave the running animation alone.
			if(this.state == 2){
				return ; 
			}else{
				progressBar.setVisibility(View.GONE);
				voiceImage.setImageResource(R.drawable.anime_msg_right_audio);
				if(animationDrawable == null){
					// Requires anime_msg_right_audio to load as an AnimationDrawable, or the cast
					// throws.
					animationDrawable = (AnimationDrawable) voiceImage.getDrawable();
					animationDrawable.start();
				}
			}
		}else if(state==0){
			// State 0 shows the spinner and stops any animation.
			progressBar.setVisibility(View.VISIBLE);
			resetDrawable();
		}else{
			resetDrawable();
			progressBar.setVisibility(View.GONE);
		}
		this.state = state;
	}

	/**
	 * Writes to leftSecond with a trailing seconds mark, e.g. "7" becomes 7″.
	 */
	public void setTextTime(String text) {
		if(leftSecond != null){
			leftSecond.setText(text + "″");
		}
	}
}
