/*
 * Adds a ripple on click to a RelativeLayout. performClick starts a ValueAnimator that grows
 * mRadius from 0 to half the diagonal and invalidates on each step, so draw paints a translucent
 * circle over the children. When the animation ends, the radius is reset and the
 * OnRippleCompleteListener is called.
 */
package com.lantenix.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout that, when clicked, spreads a ripple from its centre over its area and then tells its
 * OnRippleCompleteListener.
 */
public class RippleView extends RelativeLayout {

	private static final int RIPPLE_DURATION = 300;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mRadius = 0;
	private ValueAnimator mAnimator;
	private OnRippleCompleteListener mOnCompletionListener;

	public RippleView(Context context) {
		this(context, null);
	}

	public RippleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// ViewGroups skip their own drawing by default; clearing this ensures draw runs even
		// without a background.
		setWillNotDraw(false);
		setClickable(true);
		// Black at alpha 0x33 (about 20% opaque), so the children stay visible under the ripple.
		mPaint.setColor(0x33000000);
	}

	@Override
	public boolean performClick() {
		animateRipple();
		return super.performClick();
	}

	private void animateRipple() {
		// A click during a running ripple still reaches super.performClick but does not restart
		// the ripple from 0.
		if (mAnimator != null && mAnimator.isRunning()) {
			return;
		}
		// Half the diagonal reaches the corners from the centre: a 300x400 view gives hypot = 500,
		// so the radius is 250.
		float max = (float) Math.hypot(getWidth(), getHeight()) / 2;
		mAnimator = ValueAnimator.ofFloat(0, max);
		mAnimator.setDuration(RIPPLE_DURATION);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mRadius = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		mAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// draw paints only radii above 0, so resetting to 0 removes the circle before the
				// listener is told.
				mRadius = 0;
				invalidate();
				if (mOnCompletionListener != null) {
					mOnCompletionListener.onComplete(RippleView.this);
				}
			}
		});
		mAnimator.start();
	}

	@Override
	public void draw(Canvas canvas) {
		// The circle is painted after super.draw, so it lies over the children rather than under
		// them.
		super.draw(canvas);
		if (mRadius > 0) {
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mRadius, mPaint);
		}
	}

	public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
		this.mOnCompletionListener = listener;
	}

	public interface OnRippleCompleteListener {
		void onComplete(RippleView rippleView);
	}
}
