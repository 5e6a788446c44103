/*
 * Draws its drawable through one image matrix built from two parts. mBaseMatrix fits and centres
 * the drawable in the view, and mSuppMatrix holds the user's zoom and pan on top of that. Pinch
 * and double tap change the zoom within 1x to 4x, drags move the image only while it is zoomed,
 * and any new drawable or frame size refits the image and resets the zoom.
 */
package com.lantenix.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view for browsing a photo: the photo fits the view; pinching zooms it (1x to 4x),
 * dragging moves a zoomed photo, and a double tap zooms to 2x or back.
 */
public class PhotoView extends ImageView {

	private static final float MAX_SCALE = 4f;

	private final Matrix mBaseMatrix = new Matrix();
	private final Matrix mSuppMatrix = new Matrix();
	private final Matrix mDrawMatrix = new Matrix();
	private final ScaleGestureDetector mScaleDetector;
	private final GestureDetector mGestureDetector;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The matrix set by applyMatrix is only used in the MATRIX scale type.
		super.setScaleType(ScaleType.MATRIX);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				float scale = getScale() * factor;
				if (scale < 1f || scale > MAX_SCALE) {
					// Shrinks the step so the zoom lands on the limit. At 3.5x, a factor of 1.5
					// would give 5.25x, so the factor becomes 4 / 3.5, about 1.14.
					factor = Math.max(1f, Math.min(MAX_SCALE, scale)) / getScale();
				}
				mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyMatrix();
				return true;
			}
		});
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (getScale() > 1f) {
					// distanceX and distanceY are the last position minus the new one, so they are
					// negated to move the image with the finger.
					mSuppMatrix.postTranslate(-distanceX, -distanceY);
					applyMatrix();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (getScale() > 1f) {
					mSuppMatrix.reset();
				} else {
					mSuppMatrix.setScale(2f, 2f, e.getX(), e.getY());
				}
				applyMatrix();
				return true;
			}
		});
	}

	/** The zoom over the fitted size. */
	public float getScale() {
		float[] values = new float[9];
		mSuppMatrix.getValues(values);
		// Only uniform scales and translations are applied to mSuppMatrix, so its x scale is the
		// whole zoom.
		return values[Matrix.MSCALE_X];
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		boolean changed = super.setFrame(l, t, r, b);
		fit();
		return changed;
	}

	/** Fits the photo in the view, centred, at zoom 1. */
	private void fit() {
		Drawable d = getDrawable();
		// Before the first layout the width is 0 and nothing is fitted; setFrame refits once the
		// size is known. Drawables without a size, such as plain colours, are never fitted.
		if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
			return;
		}
		mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		mSuppMatrix.reset();
		applyMatrix();
	}

	private void applyMatrix() {
		mDrawMatrix.set(mBaseMatrix);
		mDrawMatrix.postConcat(mSuppMatrix);
		setImageMatrix(mDrawMatrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mScaleDetector.onTouchEvent(event);
		mGestureDetector.onTouchEvent(event);
		// While the image is zoomed, the parent is asked not to intercept, so a drag pans the
		// photo instead of scrolling a containing view such as a pager.
		if (getScale() > 1f && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return true;
	}
}
