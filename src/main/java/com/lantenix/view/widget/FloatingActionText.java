/*
 * Hides a round text button by sliding it down, and brings it back, following the vertical scroll
 * direction of a RecyclerView. attachToRecyclerView passes each scroll delta to toggle. toggle
 * keeps the intended state in mVisible and animates translationY. show lets callers bring the
 * button back, either with the same animation or at once. setColor gives it an oval background.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Floating round text button: attached to a list, it slides out of sight while the list is
 * scrolled down and comes back when it is scrolled up.
 */
public class FloatingActionText extends TextView {

	/**
	 * Slide time in milliseconds, used for both hiding and showing.
	 */
	private static final int DURATION = 200;

	/**
	 * Intended state, not the animation's current position; toggle compares against it.
	 */
	private boolean mVisible = true;

	public FloatingActionText(Context context) {
		super(context);
	}

	public FloatingActionText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatingActionText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void attachToRecyclerView(RecyclerView recyclerView) {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// A positive dy (list scrolled toward its end) hides the button and a negative dy
				// shows it; a zero delta leaves it as it is.
				if (dy > 0) {
					toggle(false);
				} else if (dy < 0) {
					toggle(true);
				}
			}
		});
	}

	/** Fills the round button with the colour. */
	public void setColor(int color) {
		GradientDrawable round = new GradientDrawable();
		round.setShape(GradientDrawable.OVAL);
		round.setColor(color);
		setBackgroundDrawable(round);
	}

	/** Brings the button back into sight, sliding or at once. */
	public void show(boolean animate) {
		if (animate) {
			toggle(true);
		} else {
			// Sets the flag as well as the position, so that a later toggle(true) is skipped and a
			// later toggle(false) still hides the button.
			mVisible = true;
			setTranslationY(0);
		}
	}

	private void toggle(boolean visible) {
		// Many scroll events in one direction arrive in a row; this early exit starts one
		// animation for the whole run instead of one per event.
		if (mVisible == visible) {
			return;
		}
		mVisible = visible;
		// The hidden offset is the height plus the bottom margin. A 56px button with a 16px margin
		// slides 72px down. Layout params without margins count as 0.
		int margin = getLayoutParams() instanceof ViewGroup.MarginLayoutParams
				? ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin : 0;
		animate().translationY(visible ? 0 : getHeight() + margin).setDuration(DURATION).start();
	}
}
