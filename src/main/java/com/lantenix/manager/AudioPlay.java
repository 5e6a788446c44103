/*
 * Lazily created singleton whose playback methods forward to XMediaPlayManager's shared instance.
 */
package com.lantenix.manager;

import android.content.Context;

import com.lantenix.bean.enums.Enum_Audio;

public class AudioPlay {

    private static AudioPlay instance;

    public static AudioPlay getInstance() {
        if (instance == null) {
            instance = new AudioPlay();
        }
        return instance;
    }

    /**
     * Starts nothing; always returns the ordinal of Enum_Audio.NOMARL.
     */
    public int play(String url) {
        return Enum_Audio.NOMARL.ordinal();
    }

    /**
     * 播放一段本地语音(同一时间只播一段)
     */
    public void play(String path, Context context) {
        // The context is not passed on; null goes as the second argument.
        XMediaPlayManager.getInstance().play(path, null);
    }

    public void stop() {
        XMediaPlayManager.getInstance().onStop();
    }
}
