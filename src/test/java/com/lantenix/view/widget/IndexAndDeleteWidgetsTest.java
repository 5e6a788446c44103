/*
 * Tests two input widgets with synthetic single-pointer events. EditTextDel clears its text when
 * an up lands on the delete mark at its right edge. LetterListView reports the letter under the
 * finger as it slides. The helper layout sets both layout params and exact bounds so each widget
 * sees its real size.
 */
package com.lantenix.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class IndexAndDeleteWidgetsTest {

	private static void layout(View view, int width, int height) {
		view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
	}

	/**
	 * Down time and event time are the same instant, and the meta state is zero.
	 */
	private static MotionEvent touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		return MotionEvent.obtain(t, t, action, x, y, 0);
	}

	/** A tap on the delete mark empties the box and calls clear; a tap elsewhere keeps the text. */
	@Test
	public void deleteMarkClearsTheText() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EditTextDel edit = new EditTextDel(activity);
		final int[] clears = { 0 };
		edit.setClearDataListner(new EditTextDel.ClearDataListner() {
			@Override
			public void clear() {
				clears[0]++;
			}
		});
		edit.setText("cats");
		layout(edit, 400, 80);
		// An up near the left edge, far from the delete mark, must leave the text alone.
		edit.onTouchEvent(touch(MotionEvent.ACTION_UP, 10, 40));
		assertEquals("cats", edit.getText().toString());
		// x 395 in a 400-wide box is at the far right, where the delete mark sits.
		edit.onTouchEvent(touch(MotionEvent.ACTION_UP, 395, 40));
		assertEquals("", edit.getText().toString());
		assertEquals(1, clears[0]);
	}

	/** Sliding down the index bar reports each new letter once. */
	@Test
	public void indexBarReportsTheLetterTouched() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LetterListView bar = new LetterListView(activity);
		final ArrayList<String> letters = new ArrayList<String>();
		bar.setOnTouchLetterChangeLister(new LetterListView.OnTouchLetterChangeLister() {
			@Override
			public void onTouchLetterLister(String letter) {
				letters.add(letter);
			}
		});
		// On this 270 px bar the test expects y 5 and 8 to read A, y 25 to read C and y 265 to
		// read #.
		layout(bar, 30, 270);
		bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
		// Staying on A must not report it a second time.
		bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 5, 8));
		bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 5, 25));
		bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 5, 265));
		assertEquals("[A, C, #]", letters.toString());
	}
}
