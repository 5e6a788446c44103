/*
 * Shows a received voice message bubble by inflating ui_msg_left_audio and caching its icon,
 * progress bar and two duration labels. setState switches the bubble between a playing animation,
 * a waiting spinner and a still icon. Construction ends by forcing the stopped state, so the still
 * icon shows before any outside call. Only the right-hand label is used here; the left one is
 * hidden.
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

/**
 * 左边语音显示
 *
 */
public class CCMsgLeftAudioView extends BaseAudioView{
	
	ImageView voiceImage;
	
	TextView rightSecond;
	
	TextView leftSecond;
	
	public ProgressBar progressBar;
	AnimationDrawable animationDrawable;
	/**
	 * Holds the last accepted state code; its starting value of 0 falls into the stopped branch.
	 */
	private int state;

	public CCMsgLeftAudioView(Context context) {
		this(context, null);
	}

	public CCMsgLeftAudioView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	/**
	 * Like the other constructors, this one calls initView to inflate the layout.
	 */
	public CCMsgLeftAudioView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	protected void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.ui_msg_left_audio, this, true);
		findViews();
	}
	

	protected void findViews() {
		voiceImage = (ImageView) findViewById(R.id.voice_img);
		leftSecond = (TextView) findViewById(R.id.second_left);
		rightSecond = (TextView) findViewById(R.id.second_right);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		leftSecond.setVisibility(View.GONE);
		// 3: stopped
		setState(3);
	}
	
	/**
	 * Stops and drops any running animation, then puts back the still icon; clearing the reference
	 * lets the next setState(2) fetch and start a fresh animation.
	 */
	protected void resetDrawable(){
		if(animationDrawable != null){
			animationDrawable.stop();
			animationDrawable = null;
		}
		voiceImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.qvip_bubble_aio_ptt_action_l_3));

	}

	public int getState() {
		return state;
	}

	// 2: playing, 1: waiting, otherwise stopped
	@Override
	public void setState(int state) {
		if(state==2){
			// A repeated play call returns before touching the views, so the animation is not
			// restarted.
			if(this.state == 2){
				return ;
			}else{
				progressBar.setVisibility(View.GONE);
				voiceImage.setImageResource(R.drawable.anime_msg_left_audio);
				if(animationDrawable == null){
					// The cast needs anime_msg_left_audio to load as an AnimationDrawable,
					// otherwise it throws ClassCastException.
					animationDrawable = (AnimationDrawable) voiceImage.getDrawable();
					animationDrawable.start();
				}
			}
		}else if(1 == state){
			progressBar.setVisibility(View.VISIBLE);
			resetDrawable();
		}else{
			resetDrawable();
			progressBar.setVisibility(View.GONE);
		}
		this.state = state;
	}

	/**
	 * Appends a seconds mark, so "12" shows as 12″.
	 */
	public void setTextTime(String text) {
		if(rightSecond != null){
			rightSecond.setText(text + "″");
		}
	}

}
