/*
 * Chat-style audio bubble with a static icon, an animated playing icon, a buffering spinner and a
 * duration label. setState chooses which of the three is visible and starts or stops the frame
 * animation. findViews forces state 3 during construction so the bubble starts idle, and
 * setTextTime fills the label.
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

/*
*界面显示语音样式.
*/

public class CCAudioView extends BaseAudioView{
    ImageView playImage;
    ImageView normalImage;
    public ProgressBar progressBar;
    TextView timeText;

    /**
     * Non-null only while the playing animation runs; stopAnimation stops it and clears the field.
     */
    AnimationDrawable animation;
    /**
     * Has no initializer, so it is 0 until findViews sets it to 3.
     */
    private  int state;


    public CCAudioView( Context context) {
        this(context, null);
    }

    public CCAudioView( Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Like the other constructors, this one calls initView to inflate the layout.
     */
    public CCAudioView( Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    protected void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.ui_audio,this,true);
        findViews();
    }

    protected void findViews(){
        playImage = (ImageView) findViewById(R.id.img_play);

        normalImage =(ImageView)findViewById(R.id.img_nomar);
        timeText = (TextView) findViewById(R.id.txt_time);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        setState(3);
    }

    protected void stopAnimation(){
        if(animation!=null){
            animation.stop();
            animation = null;
        }
    }
    public int getState() {
        return state;
    }

    /*
    *0为纯播放状态;
    *1为缓冲中状态;
    *2为播放中状态;
    */
    @Override
    public void setState(int state) {

        if (state == 1) {
            // 缓冲中状态
            stopAnimation();
            progressBar.setVisibility(View.VISIBLE);
            playImage.setVisibility(GONE);
            normalImage.setVisibility(View.GONE);
        } else if (state == 2) {
            // 播放中状态
            if (this.state == state) {
                // A second call with state 2 returns here, so the running animation is not
                // replaced by a fresh drawable.
                return;
            }

            normalImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            playImage.setVisibility(View.VISIBLE);
            // The drawable is loaded again on each entry to state 2. Its AnimationDrawable is read
            // back from the image view and started only when no animation is held. Leaving state 2
            // always clears that field.
            playImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.anime_audio));
            if(animation == null) {
                animation = (AnimationDrawable) playImage.getDrawable();
                animation.start();
            }
        } else {
            // 纯播放状态
            stopAnimation();
            // Every value other than 1 or 2, including the initial 3, lands here.
            normalImage.setVisibility(View.VISIBLE);
            playImage.setVisibility(View.GONE);
            progressBar.setVisibility(GONE);
        }

        this.state = state;
    }

    /**
     * Appends a double-prime seconds mark, so "12" shows as 12″. Nothing happens if the label is
     * missing.
     */
    public void setTextTime( String time){
        if(timeText != null){
            timeText.setText(time+"″");
        }
    }

}
