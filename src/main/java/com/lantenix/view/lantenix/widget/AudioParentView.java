/*
 * Shared base for the audio marker views. Subclasses inflate a layout that supplies the bound
 * views, and they fill audioUrl and baseBean. This class drives the icon and spinner through
 * setState. A click starts a download through NetManager and shows the spinner. On success the
 * file goes to XMediaPlayManager, whose start and stop callbacks switch the icon between the
 * animated play image and the idle image. Each state change is also written back into the bean.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_Audio;
import com.lantenix.manager.XMediaPlayManager;
import com.lantenix.net.DownloadListener;
import com.lantenix.net.NetManager;
import com.lantenix.net.NetRequest;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.TextView;

import java.io.File;

public class AudioParentView extends RelativeLayout{

    @Bind(R.id.img_bq)
    ImageView img_bq;

    @Bind(R.id.txt_time)
    TextView txt_time;

    @Bind(R.id.layout_parent)
    View layout_parent;

    @Bind(R.id.layout_audio)
    View layout_audio;

    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    @Bind(R.id.img_audio)
    ImageView img_audio;

    /**
     * Last state passed to setState; it starts as NOMARL.
     */
    Enum_Audio lastState = Enum_Audio.NOMARL;

    String audioUrl;

    AnimationDrawable animationDrawable;

    BaseBean baseBean;

    /**
     * When false, the next finished download skips playback and sets this back to true.
     */
    boolean isPlay = true;

    public AudioParentView(Context context) {
        super(context);
    }

    public AudioParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Requires baseBean to be set first, because the state is copied into it at the end;
     * subclasses set it in initByData.
     */
    public void setState(Enum_Audio state) {
        img_audio.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        if (state == Enum_Audio.PLAY) {
            img_audio.setImageDrawable(getContext().getResources().getDrawable(R.drawable.chat_voice_play));
            img_audio.setScaleType(ImageView.ScaleType.FIT_XY);
            img_audio.setAdjustViewBounds(true);
            // Starts the animation only when none is held, so repeated PLAY calls do not restart
            // it. The cast needs the play drawable to be an AnimationDrawable.
            if (null == animationDrawable) {
                animationDrawable = (AnimationDrawable) img_audio.getDrawable();
                animationDrawable.start();

            }
        } else if (state == Enum_Audio.DOWNLOAD) {
            img_audio.setVisibility(INVISIBLE);
            progressBar.setVisibility(VISIBLE);

        } else {
            // Any state other than PLAY or DOWNLOAD stops and drops the animation, so the next
            // PLAY fetches and starts a fresh one.
            stopAnime();
            img_audio.setImageDrawable(getContext().getResources().getDrawable(2130903181));
        }



        this.lastState = state;
        baseBean.setEnum_audio(this.lastState);
    }

    protected void stopAnime() {
        if (null != animationDrawable) {
            animationDrawable.stop();
            animationDrawable = null;
        }
    }

    // Downloads the audio, then plays it unless playback was switched off meanwhile
    class DownloadAndPlayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (StrUtil.isEmpty(audioUrl)) {
                return;
            }
            // Shows the spinner while the file downloads; success and failure both return to
            // NOMARL.
            setState(Enum_Audio.DOWNLOAD);
            NetManager.getInstance().download(new NetRequest(audioUrl, new DownloadListener() {
                public void didDownLoading(String url, long total, long current) {

                }

                @Override
                public void didDownLoadSuccess(String url, File file) {
                    // Goes idle first; the play callbacks then move the icon to PLAY and back
                    // again when playback ends.
                    setState(Enum_Audio.NOMARL);
                    if (!isPlay) {
                        isPlay = true;
                        return;
                    }
                    XMediaPlayManager.getInstance().play(file.getAbsolutePath(), new XMediaPlayManager.IMediaPlayCallback() {
                        @Override
                        public void playProgress(int progress) {

                        }

                        @Override
                        public void starPlay() {
                            setState(Enum_Audio.PLAY);
                        }

                        @Override
                        public void stopPlay() {
                            setState(Enum_Audio.NOMARL);
                        }
                    });
                }

                @Override
                public void didDownLoadFail(String url, int errId, String errMsg) {
                    setState(Enum_Audio.NOMARL);
                }
            }));
        }
    }

}
