package com.lantenix.start;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * A scroll gets to its end at the first step (robolectric.properties names it for every test): the
 * pull-to-refresh frames (ultra-ptr) step their scroll by posting themselves, and the paused
 * looper moves its clock only when nothing is due, so their scroll would never end.
 */
@Implements(Scroller.class)
public class QuickScroller {
	@RealObject
	Scroller real;

	@Implementation
	protected boolean computeScrollOffset() {
		if (real.getCurrY() == real.getFinalY() && real.getCurrX() == real.getFinalX()) {
			real.abortAnimation();
			return false;
		}
		ReflectionHelpers.setField(real, "mCurrX", real.getFinalX());
		ReflectionHelpers.setField(real, "mCurrY", real.getFinalY());
		return true;
	}
}
