/*
 * A custom View that draws a ring: a full rim circle, an optional thin contour, and a round-capped
 * bar arc that starts at twelve o'clock and sweeps clockwise by mValue/mMaxValue of the circle,
 * with centred text. The setters store a value and invalidate, and onDraw reads everything afresh
 * on each draw. setValueAnimated moves mValue with a ValueAnimator, and stopSpinning cancels it.
 */
package com.lantenix.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a value out of a maximum as an arc over a rim, with the value (as a percentage
 * or as given) or a set text in its middle, optionally followed by a unit.
 */
public class CircleProgressView extends View {

	private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mContourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mUnitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mCircle = new RectF();
	private float mValue = 0;
	private float mMaxValue = 100;
	private int mBarWidth = 20;
	private int mRimWidth = 20;
	private float mContourSize = 1;
	private String mUnit = "";
	private boolean mShowUnit = false;
	private boolean mShowPercentAsAutoValue = true;
	private String mText = null;
	private ValueAnimator mAnimator;

	public CircleProgressView(Context context) {
		this(context, null);
	}

	public CircleProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only the three ring paints stroke; the text paints fill.
		for (Paint paint : new Paint[] { mRimPaint, mBarPaint, mContourPaint }) {
			paint.setStyle(Paint.Style.STROKE);
		}
		mBarPaint.setStrokeCap(Paint.Cap.ROUND);
		mRimPaint.setColor(0xAA83D2F4);
		mBarPaint.setColor(0xAA5F95E3);
		mContourPaint.setColor(Color.GRAY);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		// Text sizes are in pixels, 40 by default.
		mTextPaint.setTextSize(40);
		mUnitPaint.setTextSize(40);
	}

	public void setBarWidth(int barWidth) {
		mBarWidth = barWidth;
		invalidate();
	}

	public void setRimWidth(int rimWidth) {
		mRimWidth = rimWidth;
		invalidate();
	}

	public void setRimColor(int color) {
		mRimPaint.setColor(color);
		invalidate();
	}

	public void setBarColor(int color) {
		mBarPaint.setColor(color);
		invalidate();
	}

	public void setContourSize(float contourSize) {
		mContourSize = contourSize;
		invalidate();
	}

	public void setTextSize(int textSize) {
		mTextPaint.setTextSize(textSize);
		invalidate();
	}

	public void setTextColor(int color) {
		mTextPaint.setColor(color);
		invalidate();
	}

	public void setUnitColor(int color) {
		mUnitPaint.setColor(color);
		invalidate();
	}

	public void setUnit(String unit) {
		// null is stored as an empty string, so onDraw can always draw it.
		mUnit = unit == null ? "" : unit;
		invalidate();
	}

	public void setShowUnit(boolean showUnit) {
		mShowUnit = showUnit;
		invalidate();
	}

	public void setShowPercentAsAutoValue(boolean showPercentAsAutoValue) {
		mShowPercentAsAutoValue = showPercentAsAutoValue;
		invalidate();
	}

	/** A text shown instead of the value. */
	public void setText(String text) {
		mText = text;
		invalidate();
	}

	public void setMaxValue(float maxValue) {
		mMaxValue = maxValue;
		invalidate();
	}

	/** Moves the arc to value over duration milliseconds. */
	public void setValueAnimated(float value, long duration) {
		stopSpinning();
		// The animation starts from the current value, so a new call interrupts the old one and
		// carries on from where the arc is.
		mAnimator = ValueAnimator.ofFloat(mValue, value);
		mAnimator.setDuration(duration);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mValue = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		mAnimator.start();
	}

	/** Stops a running animation where it is. */
	public void stopSpinning() {
		if (mAnimator != null) {
			// cancel leaves mValue at its last animated value.
			mAnimator.cancel();
			mAnimator = null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The inset is half the wider stroke plus the contour, so no stroke is clipped: a 200px
		// view with 20px strokes and contour 1 gets a circle from 11 to 189.
		float inset = Math.max(mBarWidth, mRimWidth) / 2f + mContourSize;
		mCircle.set(getPaddingLeft() + inset, getPaddingTop() + inset, getWidth() - getPaddingRight() - inset,
				getHeight() - getPaddingBottom() - inset);
		mRimPaint.setStrokeWidth(mRimWidth);
		mBarPaint.setStrokeWidth(mBarWidth);
		canvas.drawArc(mCircle, 0, 360, false, mRimPaint);
		if (mContourSize > 0) {
			mContourPaint.setStrokeWidth(mContourSize);
			canvas.drawArc(mCircle, 0, 360, false, mContourPaint);
		}
		// -90 puts the start at the top; a value of 25 out of 100 sweeps 90 degrees. mMaxValue
		// must be nonzero.
		canvas.drawArc(mCircle, -90, 360 * mValue / mMaxValue, false, mBarPaint);
		// Percent mode rounds 100*value/max, so 37.4 out of 80 shows 47; otherwise the value
		// itself is rounded. A set text replaces both.
		String text = mText != null ? mText
				: String.valueOf(Math.round(mShowPercentAsAutoValue ? 100 * mValue / mMaxValue : mValue));
		// ascent is negative, so subtracting half of descent+ascent puts the middle of the glyphs
		// on the centre.
		float y = mCircle.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
		canvas.drawText(text, mCircle.centerX(), y, mTextPaint);
		if (mShowUnit && text.length() > 0) {
			// The unit starts at the right edge of the centred text, on the same baseline, drawn
			// with the unit paint's default left alignment.
			canvas.drawText(mUnit, mCircle.centerX() + mTextPaint.measureText(text) / 2, y, mUnitPaint);
		}
	}
}
