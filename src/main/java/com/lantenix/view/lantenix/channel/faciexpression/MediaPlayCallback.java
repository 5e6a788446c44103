/*
 * Playback callback for one ExpAudioView. Start and stop set the shared static state and run or
 * halt the AnimationDrawable in showAudioImage. Progress reports replace that image with a still
 * drawable for the visible side.
 */
package com.lantenix.view.lantenix.channel.faciexpression;

import android.graphics.drawable.AnimationDrawable;

import com.lantenix.R;
import com.lantenix.activity.channel.facialexpression.FaciaExpressionEditActivity;
import com.lantenix.manager.XMediaPlayManager;
import com.lantenix.util.AppLogUtil;

class MediaPlayCallback implements XMediaPlayManager.IMediaPlayCallback {
    final ExpAudioView expAudioView;

    MediaPlayCallback(ExpAudioView expAudioView) {
        this.expAudioView = expAudioView;
    }

    @Override
    public void playProgress(int progress) {
        AppLogUtil.log_i(FaciaExpressionEditActivity.class.getSimpleName(), progress + "");
        // Progress up to 100 sets the rest drawable for the visible bubble: the right one when the
        // tag's side is left, since that side shows the right bubble.
        if (progress <= 100) {
            if (expAudioView.tagInfo.isLeft())
                expAudioView.showAudioImage.setImageDrawable(expAudioView.getResources().getDrawable(R.drawable.audio_right_rest));
            else
                expAudioView.showAudioImage.setImageDrawable(expAudioView.getResources().getDrawable(R.drawable.audio_left_rest));
        }
    }

    @Override
    public void starPlay() {
        // This changes the static state that every ExpAudioView reads, so the next startPlay on
        // any tag stops playback.
        ExpAudioView.mState = ExpAudioView.PLAYING_STATE;
        AnimationDrawable animationDrawable = (AnimationDrawable) expAudioView.showAudioImage.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void stopPlay() {
        ExpAudioView.mState = ExpAudioView.RECORDED_STATE;
        AnimationDrawable animationDrawable = (AnimationDrawable) expAudioView.showAudioImage.getDrawable();
        animationDrawable.stop();
    }
}
