/*
 * Plays one audio file at a time through a single MediaPlayer and reports start, progress and stop
 * to the caller's callback on the main thread. play first stops and releases any current player,
 * then prepares and starts a new one. onStop is the single exit path, used on completion, on error
 * and on a new play.
 */
package com.lantenix.manager;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * 语音播放：同一时间只播放一段，新的播放先停掉正在播放的
 */
public class XMediaPlayManager {

	public interface IMediaPlayCallback {
		/** 播放进度，0-100 */
		void playProgress(int progress);

		void starPlay();

		void stopPlay();
	}

	private static XMediaPlayManager instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MediaPlayer mediaPlayer;
	private IMediaPlayCallback callback;

	/**
	 * Reposts itself every 100 ms while the player is playing, and stops reposting once it is not.
	 */
	private final Runnable progressTask = new Runnable() {
		@Override
		public void run() {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				int duration = mediaPlayer.getDuration();
				if (callback != null && duration > 0) {
					// Multiplying before dividing keeps integer precision: position 1500 of
					// duration 3000 gives 1500*100/3000 = 50.
					callback.playProgress(mediaPlayer.getCurrentPosition() * 100 / duration);
				}
				handler.postDelayed(this, 100);
			}
		}
	};

	public static synchronized XMediaPlayManager getInstance() {
		if (instance == null) {
			instance = new XMediaPlayManager();
		}
		return instance;
	}

	public void play(String path, IMediaPlayCallback playCallback) {
		// Stopping first fires stopPlay on the previous callback before the new one replaces it.
		onStop();
		callback = playCallback;
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				onStop();
			}
		});
		try {
			mediaPlayer.setDataSource(path);
			// prepare is synchronous; any failure here goes to onStop, which releases the player
			// and calls stopPlay.
			mediaPlayer.prepare();
			mediaPlayer.start();
			if (callback != null) {
				callback.starPlay();
			}
			handler.post(progressTask);
		} catch (Exception e) {
			e.printStackTrace();
			onStop();
		}
	}

	/**
	 * 停止并释放正在播放的语音
	 */
	public void onStop() {
		handler.removeCallbacks(progressTask);
		if (mediaPlayer != null) {
			try {
				mediaPlayer.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			mediaPlayer.release();
			mediaPlayer = null;
			// The callback is cleared before stopPlay runs, so a play() started from inside
			// stopPlay keeps its new callback.
			IMediaPlayCallback stopped = callback;
			callback = null;
			if (stopped != null) {
				stopped.stopPlay();
			}
		}
	}
}
