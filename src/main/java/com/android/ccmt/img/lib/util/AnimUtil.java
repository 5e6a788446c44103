/*
 * Both public methods build a translation on one axis and pass it to start, so every slide runs
 * for the same 300 ms.
 */
package com.android.ccmt.img.lib.util;

import android.view.View;
import android.view.animation.TranslateAnimation;

/** Slides a view from one offset to another, keeping it at the end position. */
public class AnimUtil {
	private static final long DURATION = 300;

	public static void slideY(View view, float fromY, float toY) {
		start(view, new TranslateAnimation(0, 0, fromY, toY));
	}

	public static void translateX(View view, float fromX, float toX) {
		start(view, new TranslateAnimation(fromX, toX, 0, 0));
	}

	private static void start(View view, TranslateAnimation animation) {
		if (view == null) {
			return;
		}
		animation.setDuration(DURATION);
		// Without fill-after the view would jump back to its start offset when the animation ends.
		animation.setFillAfter(true);
		view.startAnimation(animation);
	}
}
