/*
 * Compact audio player for list rows, made of a play/pause image, a buffering spinner and a seek
 * bar, all switched by setState. Each constructor path inflates the layout. findViews then forces
 * state 3 so the row starts with the play icon. Callers drive it through setState and
 * setProgressValue, and setImageOnClickListener wires the button.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.allavio.bonesocial.activity.R;

/*
*主界面滚动列表专享语音.
*/

public class CCAudioMainProgress extends BaseAudioView {

    private ImageView imageView;
    private ProgressBar progressBar;
    private CCSeekBar seekBar;
    /**
     * Starts at 3 and is set to 3 again by findViews. Any value other than 1 or 2 gives the idle
     * look, and since 3 is not 2, the first switch to playing is never skipped.
     */
    public int state = 3;


    public CCAudioMainProgress( Context context) {
        this(context, null);
    }

    public CCAudioMainProgress( Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Like the other constructors, this one calls initView to inflate the layout.
     */
    public CCAudioMainProgress( Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    protected void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_main_audio,this,true);
        findViews();
    }

    protected void findViews(){
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        imageView =(ImageView)findViewById(R.id.img);
        seekBar = (CCSeekBar) findViewById(R.id.sBar);
        setState(3);
    }

    public int getState() {
        return state;
    }

    public void setImageOnClickListener( View.OnClickListener listener){
        imageView.setOnClickListener(listener);
    }

    /*
    *0为纯播放状态;
    *1为缓冲中状态;
    *2为播放中状态;
    */
    @Override
    public void setState(int state) {

        // Buffering keeps the current image and only swaps the seek bar for the spinner.
        if (state == 1) {

            progressBar.setVisibility(VISIBLE);
            seekBar.setVisibility(INVISIBLE);
        } else if (state == 2) {

            // Repeating state 2 returns early, so the seek bar is not reset to 0 during playback.
            if (this.state == state)
                // 播放中状态
                return;

            progressBar.setVisibility(GONE);
            seekBar.setProgress(0);
            seekBar.setVisibility(VISIBLE);

            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.btn_audio_pause));
        } else {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.btn_audio_play));
            seekBar.setVisibility(INVISIBLE);
            progressBar.setVisibility(GONE);
        }

        this.state = state;
    }

    @Override
    public void setProgressValue(int value) {
        // Passed straight to the seek bar; this class adds no range check.
        seekBar.setProgress(value);
    }
}
