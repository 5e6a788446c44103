/*
 * Models one sticker on the edit layer without being a View. It keeps a drawable plus a centre
 * point, a uniform scale and a rotation in degrees. drawContent paints the sticker through those
 * transforms, and draw also paints the selection frame and its two corner handles. The hit tests
 * map touch points into the sticker's own frame. moveBy and growTo change the centre, scale and
 * rotation as MyImageViewDrawableOverlay feeds them touch moves.
 */
package com.lantenix.view.lantenix.channel.faciexpression;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * 编辑层上的一张贴纸：以中心点、缩放和旋转角定位；选中时画边框、
 * 左上角删除钮和右下角缩放旋转钮
 */
public class MyHighlightView {

	public interface OnDeleteClickListener {
		void onDeleteClick();
	}

	private final Drawable mContent;
	private final float mHalfWidth;
	private final float mHalfHeight;
	private final float mHandleRadius;
	private float mCenterX;
	private float mCenterY;
	private float mScale;
	private float mRotation;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnDeleteClickListener mDeleteListener;

	/**
	 * 放在 (centerX, centerY)，缩放到较长边为 maxSide
	 */
	public MyHighlightView(Drawable content, float centerX, float centerY, float maxSide, float handleRadius) {
		mContent = content;
		// Half sizes are in the drawable's intrinsic pixels, before any scale. All local geometry
		// here is in these units.
		mHalfWidth = content.getIntrinsicWidth() / 2f;
		mHalfHeight = content.getIntrinsicHeight() / 2f;
		// Bounds start at the origin. drawContent then shifts by minus the half sizes so the
		// drawable's middle lands on the centre point.
		mContent.setBounds(0, 0, content.getIntrinsicWidth(), content.getIntrinsicHeight());
		mCenterX = centerX;
		mCenterY = centerY;
		// Example: a 200x100 drawable with maxSide 300 has half sizes 100 and 50, so the scale is
		// 300 / 200 = 1.5. The floor of 1 keeps the division finite when a drawable reports no
		// intrinsic size.
		mScale = maxSide / (2 * Math.max(Math.max(mHalfWidth, mHalfHeight), 1));
		mHandleRadius = handleRadius;
	}

	public void setOnDeleteClickListener(OnDeleteClickListener listener) {
		mDeleteListener = listener;
	}

	public void onDeleteClick() {
		if (mDeleteListener != null) {
			mDeleteListener.onDeleteClick();
		}
	}

	/** 只画贴纸本身（保存时用） */
	public void drawContent(Canvas canvas) {
		// Order of steps: move to the centre, rotate, scale, then shift by half the size. The
		// drawable's middle therefore stays on the centre point under any rotation.
		canvas.save();
		canvas.translate(mCenterX, mCenterY);
		canvas.rotate(mRotation);
		canvas.scale(mScale, mScale);
		canvas.translate(-mHalfWidth, -mHalfHeight);
		mContent.draw(canvas);
		canvas.restore();
	}

	public void draw(Canvas canvas, boolean selected) {
		drawContent(canvas);
		if (!selected) {
			return;
		}
		canvas.save();
		canvas.translate(mCenterX, mCenterY);
		canvas.rotate(mRotation);
		// The frame is drawn at the scaled half sizes without scaling the canvas, so the 2 px
		// stroke and the handle radius keep the same screen size at any zoom.
		float w = mHalfWidth * mScale, h = mHalfHeight * mScale;
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(2);
		mPaint.setColor(Color.WHITE);
		canvas.drawRect(-w, -h, w, h, mPaint);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(Color.RED);
		// The red top-left handle with the white cross is the delete button. The blue bottom-right
		// handle is the grow handle that hitGrow tests.
		canvas.drawCircle(-w, -h, mHandleRadius, mPaint);
		mPaint.setColor(Color.BLUE);
		canvas.drawCircle(w, h, mHandleRadius, mPaint);
		mPaint.setColor(Color.WHITE);
		float d = mHandleRadius / 2;
		canvas.drawLine(-w - d, -h - d, -w + d, -h + d, mPaint);
		canvas.drawLine(-w + d, -h - d, -w - d, -h + d, mPaint);
		canvas.restore();
	}

	/** 视图坐标换成贴纸自身（未缩放未旋转）的坐标 */
	private float[] toLocal(float x, float y) {
		Matrix m = new Matrix();
		// This undoes drawContent: subtract the centre, rotate back, then divide out the scale.
		m.postRotate(-mRotation);
		m.postScale(1 / mScale, 1 / mScale);
		float[] p = {x - mCenterX, y - mCenterY};
		m.mapPoints(p);
		return p;
	}

	private float[] corner(float sx, float sy) {
		Matrix m = new Matrix();
		m.postScale(mScale, mScale);
		m.postRotate(mRotation);
		// sx and sy are ±1 and pick the corner. The corner is scaled, then rotated, then offset by
		// the centre, the same as on screen.
		float[] p = {sx * mHalfWidth, sy * mHalfHeight};
		m.mapPoints(p);
		p[0] += mCenterX;
		p[1] += mCenterY;
		return p;
	}

	private boolean near(float[] p, float x, float y) {
		// The touch area is 1.5 times the drawn handle radius, which makes the handles easier to
		// hit.
		return Math.hypot(p[0] - x, p[1] - y) <= mHandleRadius * 1.5f;
	}

	public boolean hitDelete(float x, float y) {
		return near(corner(-1, -1), x, y);
	}

	public boolean hitGrow(float x, float y) {
		return near(corner(1, 1), x, y);
	}

	/**
	 * The point is compared in unscaled local units, so the plain half sizes mark the edge.
	 */
	public boolean contains(float x, float y) {
		float[] p = toLocal(x, y);
		return Math.abs(p[0]) <= mHalfWidth && Math.abs(p[1]) <= mHalfHeight;
	}

	public void moveBy(float dx, float dy) {
		mCenterX += dx;
		mCenterY += dy;
	}

	/** 右下角钮拖到 (x, y)：按到中心的距离缩放，按方向旋转 */
	public void growTo(float x, float y) {
		float dx = x - mCenterX, dy = y - mCenterY;
		float dist = (float) Math.hypot(dx, dy);
		float base = (float) Math.hypot(mHalfWidth, mHalfHeight);
		// Drags closer to the centre than one handle radius are ignored, so the sticker cannot
		// collapse to nothing. base is 0 only for an empty drawable.
		if (dist < mHandleRadius || base == 0) {
			return;
		}
		// Example: half sizes 100 and 50 give base ≈ 111.8. A finger 223.6 away from the centre
		// gives a scale of 2.
		mScale = dist / base;
		// The corner's own resting angle is subtracted, so dragging along the unrotated diagonal
		// gives 0. With half sizes 100 and 50 that angle is ≈ 26.57°, and a finger at dx 200, dy
		// 100 also gives 26.57°, so the rotation is 0.
		mRotation = (float) (Math.toDegrees(Math.atan2(dy, dx)) - Math.toDegrees(Math.atan2(mHalfHeight, mHalfWidth)));
	}
}
