/*
 * The owning view forwards touches. touchDown starts a drag, pointerDown switches to zoom once two
 * fingers are more than 10 px apart, touchMove applies the gesture, and pointerUp or touchUp end
 * it. Each move rebuilds the transform from savedMatrix, the snapshot taken at the gesture's
 * start, so changes never pile up. keepCovering then pushes the image back over the crop window
 * before it is drawn. getFourPoint exposes the resulting corners.
 */
package com.android.ccmt.img.lib.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 裁剪图片: shows a bitmap that one finger moves and two fingers zoom, always covering the square
 * crop window, which is as wide as the parent and starts rectBorder.bottom pixels from its top.
 */
public class ImageControl extends ImageView {
	private static final float MAX_ZOOM = 3f;
	private Bitmap bitmap;
	private int widthParent;
	private int heightParent;
	/** The margins as initImage got them; bottom is the crop window's offset from the top. */
	private Rect rectBorder = new Rect();
	private Matrix currentMatrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private PointF downPoint = new PointF();
	private PointF midPoint = new PointF();
	private float oldDist = 1f;
	/**
	 * The cover scale computed by initImage; zoom is held between this value and three times it.
	 */
	private float minScale;
	private int mode = 0; // 0 none, 1 drag, 2 zoom

	public ImageControl(Context context) {
		super(context);
	}

	public ImageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows bitmap in a parent of widthParent x heightParent, scaled to cover the crop window and
	 * centred on it.
	 */
	public void initImage(Bitmap bitmap, int widthParent, int heightParent, int left, int top, int right, int bottom) {
		this.bitmap = bitmap;
		this.widthParent = widthParent;
		this.heightParent = heightParent;
		rectBorder.set(left, top, right, bottom);
		// The larger ratio makes both sides reach the window width. For a 1000x500 bitmap with
		// width 500: max(0.5, 1.0) gives 1.0, so the image shows at 1000x500 and covers the 500
		// square.
		minScale = Math.max((float) widthParent / bitmap.getWidth(), (float) widthParent / bitmap.getHeight());
		currentMatrix.reset();
		currentMatrix.postScale(minScale, minScale);
		// This centres the image on the window. In the example above, x = (500 - 1000) / 2 = -250
		// and y = bottom + 0.
		currentMatrix.postTranslate((widthParent - bitmap.getWidth() * minScale) / 2,
				rectBorder.bottom + (widthParent - bitmap.getHeight() * minScale) / 2);
		invalidate();
	}

	public void touchDown(MotionEvent event) {
		mode = 1;
		downPoint.set(event.getX(), event.getY());
		savedMatrix.set(currentMatrix);
	}

	public void pointerDown(MotionEvent event) {
		oldDist = spacing(event);
		if (oldDist > 10f) {
			mode = 2;
			savedMatrix.set(currentMatrix);
			midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
		}
	}

	public void touchMove(MotionEvent event) {
		if (bitmap == null || mode == 0) {
			return;
		}
		Matrix next = new Matrix(savedMatrix);
		if (mode == 2) {
			if (event.getPointerCount() < 2) {
				return;
			}
			float scale = spacing(event) / oldDist;
			float current = getScale(savedMatrix);
			// The clamp applies to the total scale, not to the ratio. With minScale 1, current 2
			// and fingers spread 2x, the limit 3/2 caps the ratio at 1.5, so the final scale is 3.
			scale = Math.max(minScale / current, Math.min(minScale * MAX_ZOOM / current, scale));
			next.postScale(scale, scale, midPoint.x, midPoint.y);
		} else {
			// The offset is measured from the down point and applied to the snapshot, so the image
			// follows the finger exactly.
			next.postTranslate(event.getX() - downPoint.x, event.getY() - downPoint.y);
		}
		keepCovering(next);
		currentMatrix.set(next);
		invalidate();
	}

	public void pointerUp() {
		mode = 0;
	}

	public void touchUp() {
		mode = 0;
	}

	/** Moves the image back so it covers the crop window again. */
	private void keepCovering(Matrix matrix) {
		float[] x = new float[4];
		float[] y = new float[4];
		corners(matrix, x, y);
		float dx = 0, dy = 0;
		int top = rectBorder.bottom;
		// x[0] is the top-left corner and x[1] the top-right. Scale never falls below the cover
		// scale, so gaps cannot open on both sides at once, and one correction is enough.
		if (x[0] > 0) dx = -x[0];
		else if (x[1] < widthParent) dx = widthParent - x[1];
		// The vertical bounds run from rectBorder.bottom to that value plus widthParent. For
		// example, with top 200 and the image top at 250, the image is moved up by 50.
		if (y[0] > top) dy = top - y[0];
		else if (y[2] < top + widthParent) dy = top + widthParent - y[2];
		matrix.postTranslate(dx, dy);
	}

	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private static float getScale(Matrix matrix) {
		float[] f = new float[9];
		matrix.getValues(f);
		// Reading only MSCALE_X is enough because scaling here is always uniform and never
		// rotated.
		return f[Matrix.MSCALE_X];
	}

	private void corners(Matrix matrix, float[] rx, float[] ry) {
		// The corners come in the order top-left, top-right, bottom-left, bottom-right, which
		// keepCovering's indices depend on.
		float[] pts = { 0, 0, bitmap.getWidth(), 0, 0, bitmap.getHeight(), bitmap.getWidth(), bitmap.getHeight() };
		matrix.mapPoints(pts);
		for (int i = 0; i < 4; i++) {
			rx[i] = pts[i * 2];
			ry[i] = pts[i * 2 + 1];
		}
	}

	/** The x (rx) and y (ry) of the image's corners on screen: top-left, top-right, bottom-left, bottom-right. */
	public void getFourPoint(float[] rx, float[] ry) {
		corners(currentMatrix, rx, ry);
	}

	public int getWidthParent() {
		return widthParent;
	}

	public Rect getRectBorder() {
		return rectBorder;
	}

	public Bitmap getTouchImg() {
		return bitmap;
	}

	public int getTouchImgWidth() {
		return bitmap.getWidth();
	}

	public int getTouchImgHeight() {
		return bitmap.getHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null && !bitmap.isRecycled()) {
			canvas.drawBitmap(bitmap, currentMatrix, null);
		}
	}
}
