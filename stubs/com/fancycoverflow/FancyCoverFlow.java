package com.fancycoverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Stand-in for FancyCoverFlow: a Gallery of its adapter's views, each cover scaled, faded,
 * desaturated and turned the more the farther it stands from the centre (up to actionDistance;
 * Integer.MAX_VALUE means half the flow's width plus half the cover's).
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

	private float unselectedAlpha = 1f;
	private float unselectedSaturation = 1f;
	private float unselectedScale = 1f;
	private float scaleDownGravity = .5f;
	private int maxRotation;
	private int actionDistance = Integer.MAX_VALUE;
	private final Camera camera = new Camera();
	private final Paint paint = new Paint();

	public FancyCoverFlow(Context context) {
		this(context, null);
	}

	public FancyCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	@Override
	public void setUnselectedAlpha(float unselectedAlpha) {
		this.unselectedAlpha = unselectedAlpha;
	}

	public void setUnselectedSaturation(float unselectedSaturation) {
		this.unselectedSaturation = unselectedSaturation;
	}

	public void setUnselectedScale(float unselectedScale) {
		this.unselectedScale = unselectedScale;
	}

	public void setScaleDownGravity(float scaleDownGravity) {
		this.scaleDownGravity = scaleDownGravity;
	}

	public void setMaxRotation(int maxRotation) {
		this.maxRotation = maxRotation;
	}

	public void setActionDistance(int actionDistance) {
		this.actionDistance = actionDistance;
	}

	/** -1 (far left) to 1 (far right): how far the child stands from the centre. */
	private float effect(View child) {
		int center = getWidth() / 2;
		int distance = actionDistance == Integer.MAX_VALUE ? (getWidth() + child.getWidth()) / 2 : actionDistance;
		float e = (child.getLeft() + child.getWidth() / 2f - center) / Math.max(1, distance);
		return Math.max(-1f, Math.min(1f, e));
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		float e = effect(child);
		float amount = Math.abs(e);
		t.clear();
		t.setTransformationType(Transformation.TYPE_BOTH);
		t.setAlpha(1 - (1 - unselectedAlpha) * amount);
		Matrix m = t.getMatrix();
		int w = child.getWidth(), h = child.getHeight();
		if (maxRotation != 0) {
			camera.save();
			camera.rotateY(-maxRotation * e);
			camera.getMatrix(m);
			camera.restore();
			m.preTranslate(-w / 2f, -h / 2f);
			m.postTranslate(w / 2f, h / 2f);
		}
		float scale = 1 - (1 - unselectedScale) * amount;
		m.postScale(scale, scale, w / 2f, h * scaleDownGravity);
		return true;
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		float saturation = 1 - (1 - unselectedSaturation) * Math.abs(effect(child));
		if (saturation >= 1) {
			return super.drawChild(canvas, child, drawingTime);
		}
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(saturation);
		paint.setColorFilter(new ColorMatrixColorFilter(cm));
		int count = canvas.saveLayer(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), paint);
		boolean result = super.drawChild(canvas, child, drawingTime);
		canvas.restoreToCount(count);
		return result;
	}
}
