/*
 * Right-side audio marker with the same flow as the left variant. The difference is that the
 * marker block is placed so it extends leftward from the point, and the emoji image is set only
 * when the bean has a non-empty emoji.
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
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;

public class AudioRightView extends AudioParentView{
    public AudioRightView(Context context) {
        super(context);
        initView(context);
    }

    public AudioRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AudioRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void initByData(final MD_BQ_Txt_Audio audio, int width, int height) {

        audioUrl = audio.getAudio();
        baseBean = audio;
        layout_audio.setOnClickListener(new DownloadAndPlayClickListener());
        // Design-to-screen ratio: an 800-wide design on a 1080-pixel screen gives about 0.74, so a
        // design x of 400 maps to 540.
        float scale = Float.parseFloat("" + width) / Float.parseFloat("" + ScreenUtil.defaultCenter().getWidth());
        // The horizontal position is not centred here; the 88-unit shift applied below sets where
        // the block begins.
        int x = (int) (audio.getXposition() / scale) ;
        int y = (int) (audio.getYposition() / scale) - ViewUtil.dip2px(getContext(), 25)/2;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_parent.getLayoutParams();
        params.topMargin = y;
        // Moves the block's left edge 88 units, as converted by ViewUtil.dip2px, to the left of
        // the mapped point.
        params.leftMargin = x - ViewUtil.dip2px(getContext(), 88);
        layout_parent.setLayoutParams(params);
        if (!StrUtil.isEmpty(audio.getEmoji())) {
            img_bq.setImageURI(Uri.parse(audio.getEmoji()));
        }

        txt_time.setText(audio.getAudio_time() + "″");

    }
    protected void initView(Context context) {

        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.bq_audio_right_view,  this, true));

    }
}
