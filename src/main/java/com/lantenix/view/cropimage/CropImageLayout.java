/*
 * Holds one ImageView drawn through a matrix that this layout owns. fitToFrame resets the matrix
 * to cover the crop rect, a pinch scales it about the fingers' focus, and a one-finger drag
 * translates it. getCropRect decides the frame, and subclasses can narrow it. clip renders the
 * image view into a bitmap the size of that frame.
 */
package com.lantenix.view.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows an image that can be dragged and pinched inside a crop frame; clip gives the part of
 * the image inside the frame (here the whole view) as a new bitmap.
 */
public class CropImageLayout extends RelativeLayout {

	private final ImageView mImageView;
	private final Matrix mMatrix = new Matrix();
	private final ScaleGestureDetector mScaleDetector;
	private float mLastX;
	private float mLastY;
	private Bitmap mBitmap;

	public CropImageLayout(Context context) {
		this(context, null);
	}

	public CropImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mImageView = new ImageView(context);
		// MATRIX scale type makes the image view draw through the matrix set here, instead of
		// fitting the image itself.
		mImageView.setScaleType(ImageView.ScaleType.MATRIX);
		addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(),
						detector.getFocusY());
				mImageView.setImageMatrix(mMatrix);
				return true;
			}
		});
	}

	/** The frame the image is cropped to, in this view's coordinates. */
	protected Rect getCropRect() {
		return new Rect(0, 0, getWidth(), getHeight());
	}

	public void setImageBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		mImageView.setImageBitmap(bitmap);
		// Before the first layout the frame is empty and fitToFrame returns at once; onSizeChanged
		// fits the image once the size is known.
		fitToFrame();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitToFrame();
	}

	/** Scales the image to cover the crop frame and centres it on the frame. */
	private void fitToFrame() {
		Rect frame = getCropRect();
		if (mBitmap == null || frame.isEmpty()) {
			return;
		}
		// The larger ratio makes the image cover the frame in both directions. E.g. a 400×200
		// bitmap in a 300×300 frame takes max(0.75, 1.5) = 1.5 and becomes 600×300. It then shifts
		// by (150 − 300, 150 − 150) = (−150, 0) to centre.
		float scale = Math.max(frame.width() / (float) mBitmap.getWidth(), frame.height() / (float) mBitmap.getHeight());
		mMatrix.setScale(scale, scale);
		mMatrix.postTranslate(frame.centerX() - mBitmap.getWidth() * scale / 2, frame.centerY() - mBitmap.getHeight() * scale / 2);
		mImageView.setImageMatrix(mMatrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mScaleDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mLastX = event.getX();
			mLastY = event.getY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
			// When one of two fingers lifts, tracking moves to the remaining finger, so the next
			// drag does not jump by the gap between them.
			int index = event.getActionIndex() == 0 ? 1 : 0;
			mLastX = event.getX(index);
			mLastY = event.getY(index);
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !mScaleDetector.isInProgress()
				&& event.getPointerCount() == 1) {
			// Drags apply only with one finger and no pinch under way, moving the image by the
			// change since the last event.
			mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
			mImageView.setImageMatrix(mMatrix);
			mLastX = event.getX();
			mLastY = event.getY();
		}
		// Claims every event so that later moves and lifts keep arriving.
		return true;
	}

	/** The image as shown inside the crop frame, as a new bitmap. */
	public Bitmap clip() {
		Rect frame = getCropRect();
		Bitmap bitmap = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Shifts so the frame's top-left corner lands at the bitmap's origin; the whole view is
		// drawn, and only the frame's part fits the bitmap.
		canvas.translate(-frame.left, -frame.top);
		mImageView.draw(canvas);
		return bitmap;
	}
}
