/*
 * Base for one view animation. Subclasses build the Animators for a view in setupAnimation, and
 * start plays them all together in an AnimatorSet over one shared duration.
 */
package com.lantenix.dialog.niftydialogeffects.effects;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * One animation of a view (slide, zoom, shake...): subclasses give its animators, start plays
 * them on a view over the duration.
 */
public abstract class BaseEffects {

	/**
	 * The default duration in milliseconds, used until setDuration is called.
	 */
	private static final int DURATION = 700;

	protected long mDuration = DURATION;

	protected abstract Animator[] setupAnimation(View view);

	public void start(View view) {
		AnimatorSet set = new AnimatorSet();
		set.playTogether(setupAnimation(view));
		// A negative duration counts as its size, so -700 plays for 700 ms.
		set.setDuration(Math.abs(mDuration));
		set.start();
	}

	public void playOn(View view) {
		start(view);
	}

	public void setTarget(View view) {
		// Like playOn, setting the target starts the animation at once.
		start(view);
	}

	public BaseEffects setDuration(long duration) {
		this.mDuration = duration;
		return this;
	}

	public long getDuration() {
		return mDuration;
	}

}
