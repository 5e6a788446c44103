/*
 * Player control made of a loading spinner, a play/pause image and a seek bar that cannot be
 * dragged. setState switches their visibility: 1 means loading, 2 means playing, and any other
 * value means stopped. The state starts as 3.
 */
package com.android.ccmt.img.lib.views.ccaudio;

import com.lantenix.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;


public class CCAudioMainProgress extends BaseAudioView {

    private ProgressBar progressBar;
    private ImageView playButton;
    private CCSeekBar seekBar;
    
    // 1：加载中，2：播放中，其他：停止
    public int state = 3;
    
    public CCAudioMainProgress(Context context) {
        this(context, null);
    }

    public CCAudioMainProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Like the other constructors, this one calls initViews to inflate the layout.
     */
    public CCAudioMainProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.lib_layout_main_audio, this, true);
        bindViews();
    }

    /**
     * Ends with setState(3), so a new view shows the play icon with the spinner and seek bar
     * hidden.
     */
    protected void bindViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        playButton = (ImageView) findViewById(R.id.img);
        seekBar = (CCSeekBar) findViewById(R.id.sBar);
        setState(3);
    }

    public int getState(){
        return state;
    }
    
    public void setImageOnClickListener(android.view.View.OnClickListener listener){
        playButton.setOnClickListener(listener);
    }
    
    @Override
    public void setProgressValue(int progress){
        seekBar.setProgress(progress);
    }
    
    @Override
    public void setState(int state){
        // Loading shows the spinner and hides the seek bar but leaves the button image unchanged.
        if(state == 1){
            progressBar.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.INVISIBLE);
        }else if (state == 2) {
            // A repeated state 2 returns early, so the progress is not reset to 0 during playback.
            if(this.state == 2){
                return;
            }
            progressBar.setVisibility(View.GONE);
            seekBar.setProgress(0);
            seekBar.setVisibility(View.VISIBLE);
            playButton.setImageDrawable(getContext().getResources().getDrawable(R.drawable.btn_audio_pause));
        } else {
            playButton.setImageDrawable(getContext().getResources().getDrawable(R.drawable.btn_audio_play));
            seekBar.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        this.state = state;
    }
    
}
