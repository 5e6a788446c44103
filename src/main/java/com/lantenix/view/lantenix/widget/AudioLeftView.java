/*
 * Left-side audio marker: the constructors inflate its layout into the view itself and bind the
 * parent's fields. initByData then stores the clip URL and bean, hooks the inherited
 * download-and-play listener to the audio area, and places the marker block by margins scaled from
 * design coordinates to the screen.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.bean.MD_BQ_Txt_Audio;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;

public class AudioLeftView extends AudioParentView{

    public AudioLeftView(Context context) {
        super(context);
        initView(context);
    }

    public AudioLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AudioLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


     public void initByData(final MD_BQ_Txt_Audio audio, int width, int height) {

         audioUrl = audio.getAudio();
         baseBean = audio;
         layout_audio.setOnClickListener(new DownloadAndPlayClickListener());
         // Ratio of the design width to the device screen width. Dividing a design coordinate by
         // it gives screen pixels; for example, 400 on an 800-wide design on a 1080-pixel screen
         // gives 540.
         float scale = Float.parseFloat("" +width) / Float.parseFloat("" + ScreenUtil.defaultCenter().getWidth());
         // Subtracting half of the 25-unit marker size centres the marker on the mapped point.
         int x = (int) (audio.getXposition() / scale) - ViewUtil.dip2px(getContext(), 25)/2;
         int y = (int) (audio.getYposition() / scale) - ViewUtil.dip2px(getContext(), 25)/2;

         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_parent.getLayoutParams();
         params.topMargin = y;
         params.leftMargin = x;
         layout_parent.setLayoutParams(params);
         img_bq.setImageURI(audio.getEmoji() == null ? null : Uri.parse(audio.getEmoji()));
         txt_time.setText(audio.getAudio_time() + "″");

    }

    protected void initView(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.bq_audio_left_view,  this, true));

    }
}
