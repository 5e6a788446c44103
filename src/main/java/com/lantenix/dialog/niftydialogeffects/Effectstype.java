/*
 * Named view animations. Each constant builds its ObjectAnimators for a given view, and
 * getAnimator wraps them in a new BaseEffects, which plays them together over its duration.
 */
package com.lantenix.dialog.niftydialogeffects;

import android.animation.Animator;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.effects.BaseEffects;

/**
 * The named animations; getAnimator gives a fresh one to play on a view.
 */
public enum Effectstype {

	Slidetop {
		@Override
		Animator[] animators(View v) {
			return new Animator[] { of(v, "translationY", -300, 0), of(v, "alpha", 0, 1) };
		}
	},
	SlideBottom {
		@Override
		Animator[] animators(View v) {
			// Slides up from one view height below into place while fading in.
			return new Animator[] { of(v, "translationY", height(v), 0), of(v, "alpha", 0, 1) };
		}
	},
	SlideBottomOut {
		@Override
		Animator[] animators(View v) {
			return new Animator[] { of(v, "translationY", 0, height(v)), of(v, "alpha", 1, 0) };
		}
	},
	SlideNoAlphaTop {
		@Override
		Animator[] animators(View v) {
			return new Animator[] { of(v, "translationY", -height(v), 0) };
		}
	},
	SlideNoAlphaTopOut {
		@Override
		Animator[] animators(View v) {
			return new Animator[] { of(v, "translationY", 0, -height(v)) };
		}
	},
	ZoomRightIn {
		@Override
		Animator[] animators(View v) {
			// Putting the pivot at the right edge makes the horizontal scale grow out from the
			// right side.
			v.setPivotX(v.getWidth());
			return new Animator[] { of(v, "scaleX", 0, 1), of(v, "alpha", 0, 1) };
		}
	},
	ZoomRightOut {
		@Override
		Animator[] animators(View v) {
			v.setPivotX(v.getWidth());
			return new Animator[] { of(v, "scaleX", 1, 0), of(v, "alpha", 1, 0) };
		}
	},
	ShakeY {
		@Override
		Animator[] animators(View v) {
			// The keyframes are spaced evenly over the duration, so the shake swings ±25, then
			// ±15, then ±6 pixels before coming to rest at 0.
			return new Animator[] { of(v, "translationY", 0, -25, 25, -25, 25, -15, 15, -6, 6, 0) };
		}
	},
	ScaleBigToMall {
		@Override
		Animator[] animators(View v) {
			return new Animator[] { of(v, "scaleX", 1.5f, 1), of(v, "scaleY", 1.5f, 1) };
		}
	},
	SmallToBig {
		@Override
		Animator[] animators(View v) {
			// Overshoots to 1.2 before settling at 1, giving a pop-in effect.
			return new Animator[] { of(v, "scaleX", 0.5f, 1.2f, 1), of(v, "scaleY", 0.5f, 1.2f, 1) };
		}
	},
	ScaleButton {
		@Override
		Animator[] animators(View v) {
			return new Animator[] { of(v, "scaleX", 1, 0.8f, 1), of(v, "scaleY", 1, 0.8f, 1) };
		}
	},
	RotateLeft {
		@Override
		Animator[] animators(View v) {
			return new Animator[] { of(v, "rotation", 0, -360) };
		}
	},
	RotateOne {
		@Override
		Animator[] animators(View v) {
			return new Animator[] { of(v, "rotation", 0, 360) };
		}
	};

	abstract Animator[] animators(View view);

	public BaseEffects getAnimator() {
		// A new BaseEffects is made on every call, so a duration set on one does not carry over to
		// the next.
		return new BaseEffects() {
			@Override
			protected Animator[] setupAnimation(View view) {
				return animators(view);
			}
		};
	}

	static Animator of(View view, String property, float... values) {
		return android.animation.ObjectAnimator.ofFloat(view, property, values);
	}

	/**
	 * Before layout the height is 0, so the slides fall back to 300 pixels.
	 */
	static float height(View view) {
		return view.getHeight() > 0 ? view.getHeight() : 300;
	}
}
