/*
 * Watches its own height changes and calls onShowInput or onHideInput when the height drops or
 * grows by more than a fifth of the screen height. Both hooks do nothing here, and subclasses
 * override them.
 */
package com.lantenix.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout that tells when the soft keyboard opens or closes: the window resizes it, shrinking by
 * the keyboard's height on opening and growing back on closing.
 */
public class KeyboardLayout extends RelativeLayout {

	public KeyboardLayout(Context context) {
		super(context);
	}

	public KeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The first size (old height 0) and any width change, such as a rotation, are not treated
		// as keyboard moves.
		if (oldh == 0 || w != oldw) {
			return;
		}
		// E.g. a 1920-pixel-tall screen gives 384, so a 700-pixel drop counts as opening while a
		// 100-pixel one is ignored.
		int threshold = getResources().getDisplayMetrics().heightPixels / 5;
		if (oldh - h > threshold) {
			onShowInput();
		} else if (h - oldh > threshold) {
			onHideInput();
		}
	}

	/** The keyboard opened. */
	protected void onShowInput() {
	}

	/** The keyboard closed. */
	protected void onHideInput() {
	}
}
