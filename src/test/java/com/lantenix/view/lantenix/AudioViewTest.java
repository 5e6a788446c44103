/*
 * Checks AudioView's press-to-record flow. The helper press sends a down, idles the main looper
 * for the hold time, then sends an up at the given y. The finish listener collects each reported
 * length in seconds.
 */
package com.lantenix.view.lantenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AudioViewTest {

	/** A hold of 2 s hands over a 2-second recording; a short tap and a slide-off give nothing. */
	@Test
	public void holdRecordsAndShortOrSlidOffPressesDoNot() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AudioView button = new AudioView(activity);
		button.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
		button.layout(0, 0, 300, 60);
		final ArrayList<String> seconds = new ArrayList<String>();
		button.setiRecordFinish(new AudioView.IRecordFinish() {
			@Override
			public void recordFinish(String audioFile, String audioTime) {
				seconds.add(audioTime);
			}
		});
		press(button, 2000, 30);
		// The 300 ms press must report nothing, so only the first press appears in the list.
		press(button, 300, 30);
		// An up at y -200 lies well above the 60-pixel-tall view, so this press counts as slid off
		// and reports nothing.
		press(button, 2000, -200);
		assertEquals("[2]", seconds.toString());
	}

	private static void press(AudioView button, long millis, float upY) {
		long t = SystemClock.uptimeMillis();
		button.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 30, 0));
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
		// The up's event time is the down time plus the hold, which matches the looper time
		// advanced above.
		button.onTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 10, upY, 0));
	}
}
