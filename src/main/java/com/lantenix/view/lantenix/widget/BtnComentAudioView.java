/*
 * A comment audio button that shows a duration label and, when tapped, downloads the clip at
 * audioUrl and plays it with XMediaPlayManager. setState is the one place that switches the icon
 * between the idle image, a progress bar and a playing animation, and it writes each new state
 * into the BaseBean passed to initData. initData must therefore run before any state change,
 * because setState calls baseBean directly. The isPlay flag lets a download that was started
 * before a rebind finish once without starting playback.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_Audio;
import com.lantenix.manager.XMediaPlayManager;
import com.lantenix.net.DownloadListener;
import com.lantenix.net.NetManager;
import com.lantenix.net.NetRequest;
import com.lantenix.util.StrUtil;
import com.lantenix.R;
import com.lantenix.view.widget.TextView;

import java.io.File;

/**
 * 语音播放按钮
 */
public class BtnComentAudioView extends LinearLayout {

    //按钮当前的播放状态
    Enum_Audio lastState = Enum_Audio.NOMARL;
    //语音控件要显示，外部传进来的时间
    String audioTime;
    //音频  url
    String audioUrl;
    // 外部需要展示的class
    BaseBean baseBean;

    //播放动画
    AnimationDrawable animationDrawable;

    //控制是否只下载
    boolean isPlay=true;

    /**
     * Every constructor inflates the layout and binds views through initView, so the bound fields
     * are ready as soon as construction ends.
     */
    public BtnComentAudioView(Context context) {
        super(context);
        initView(context);
    }

    public BtnComentAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BtnComentAudioView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Bind(R.id.view)
    View view;

    @Bind(R.id.img_audio)
    ImageView img_audio;

    @Bind(R.id.txt_time)
    TextView txt_time;

    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * 初始化时间  音频播放的url
     * @param time
     * @param audioUrl
     */
    public void initData(String time, String audioUrl,BaseBean baseBean) {
        // These values are read later by the click handler; a tap before initData finds audioUrl
        // empty and does nothing.
        this.audioTime=time;
        this.audioUrl = audioUrl;
        this.baseBean=baseBean;
        // The text is shown with an apostrophe appended, so a time of "12" displays as 12'.
        txt_time.setText(audioTime + "'");

        //刷新的时候是初始化播放状态
        if(lastState == Enum_Audio.DOWNLOAD){
            // A rebind during a download (state DOWNLOAD) puts the icon back to idle and clears
            // isPlay, so the pending success callback skips playback once instead of playing the
            // earlier clip in the reused view.
            setState(Enum_Audio.NOMARL);
            isPlay=false;
        }

    }


    protected void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this with attachToRoot true makes the inflated views children of this layout,
        // which ButterKnife.bind then resolves into the @Bind fields.
        View layout_container = inflater.inflate(R.layout.btn_comentaudio_layout, this,
                true);

        ButterKnife.bind(this, layout_container);
        // Each tap with a non-empty URL starts a new download and shows the progress bar until the
        // download succeeds or fails.
        layout_container.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            //判断是否有音频链接
                if (!StrUtil.isEmpty(audioUrl)) {
                    //设置下载状态
                    setState(Enum_Audio.DOWNLOAD);
                    //下载音频
                    NetManager.getInstance().download(new NetRequest(audioUrl, new DownloadListener() {

                        @Override
                        public void didDownLoadFail(String tag, int error,
                                                    String errorStrId) {
                            // A failed download returns the button to its idle icon, so the user
                            // can tap again.
                            setState(Enum_Audio.NOMARL);
                        }

                        @Override
                        public void didDownLoadSuccess(String tag,
                                                       File file) {
                            //语音下载完成
                            setState(Enum_Audio.NOMARL);
                            // A cleared flag is used up here: it is set back to true and this one
                            // download ends without playback.
                            if(!isPlay){
                                isPlay=true;
                            }else{


                            //开始播放
                            XMediaPlayManager.getInstance().play(
                                    file.getAbsolutePath(), new XMediaPlayManager.IMediaPlayCallback() {

                                        @Override
                                        public void starPlay() {
                                            // Playback start switches to PLAY, which starts the
                                            // frame animation; stopPlay below returns to idle and
                                            // stops it.
                                            setState(Enum_Audio.PLAY);
                                        }

                                        @Override
                                        public void stopPlay() {
                                            setState(Enum_Audio.NOMARL);
                                        }

                                        @Override
                                        public void playProgress(int loadtime) {
                                        }
                                    });
                            }
                        }

                        // Download progress is not reported, so the progress bar from the DOWNLOAD
                        // state stays as shown until the download ends.
                        public void didDownLoading(String tag, long downloaded,
                                                   long totalSize) {

                        }
                    }));

                }
            }
        });
    }

    /**
     * 更新IMG_AUDIO状态
     *
     * @param lastState
     */
    public void setState(Enum_Audio lastState) {
        // Each call first resets to icon visible and bar hidden, so only the DOWNLOAD branch needs
        // to change visibility.
        img_audio.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (lastState == Enum_Audio.PLAY) {
            img_audio.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_right_audio));
            img_audio.setScaleType(ImageView.ScaleType.FIT_XY);
            img_audio.setAdjustViewBounds(true);
            // The animation is taken from the drawable and started only once per play; the cast
            // requires icon_right_audio to be an AnimationDrawable, otherwise it throws
            // ClassCastException.
            if (animationDrawable == null) {
                animationDrawable = (AnimationDrawable) img_audio.getDrawable();
                animationDrawable.start();
            }
        } else if (lastState == Enum_Audio.DOWNLOAD) {
            //隐藏图标，显示下载进度
            img_audio.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);

        } else {
            // stopAnime also clears the field, so the next PLAY gets the new drawable set above
            // instead of the stopped one.
            stopAnime();
            img_audio.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xiaoyi));
        }
        this.lastState = lastState;
        // baseBean must already be set by initData; a null bean makes this call throw.
        baseBean.setEnum_audio(this.lastState);
    }

    /**
     * Safe to call when nothing is animating, since it checks for null first.
     */
    protected void stopAnime() {
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
    }


}
