/*
 * An ImageView that passes every touch to a GestureDetector. It reports a single tap only once the
 * double-tap window has passed without a second tap. Subclasses that let a touch through to
 * super.onTouchEvent reach this detector.
 */
package com.lantenix.view.lantenix.channel.tiezhi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 可点击的编辑层：单击（确认不是双击后）回调 OnImageViewTouchSingleTapListener
 */
public class ImageViewTouch extends ImageViewTouchBase {

	public interface OnImageViewTouchSingleTapListener {
		void onSingleTapConfirmed();
	}

	private OnImageViewTouchSingleTapListener mSingleTapListener;
	private GestureDetector mGestureDetector;

	public ImageViewTouch(Context context) {
		super(context);
		init(context);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true from onDown keeps the detector tracking the gesture, which it
				// needs in order to confirm a tap later.
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (mSingleTapListener != null) {
					mSingleTapListener.onSingleTapConfirmed();
				}
				return true;
			}
		});
	}

	public void setSingleTapListener(OnImageViewTouchSingleTapListener listener) {
		mSingleTapListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event is consumed, so ImageView's own touch handling never runs.
		mGestureDetector.onTouchEvent(event);
		return true;
	}
}
