/*
 * Drives a WheelView with a ten-item text adapter through one vertical drag. The test checks where
 * the wheel settles, which scroll events it reports, and the text size of the current item. The
 * wheel is measured with unspecified height so it sizes itself to five visible rows, and that
 * height divided by five gives the row pitch used for the drag.
 */
package com.lantenix.view.wheelview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.adapter.wheelview.AbstractWheelTextAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	/** A drag of two rows upwards settles two items further on, telling start and finish; the current row shows large. */
	@Test
	public void dragSettlesOnTheNearestItem() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WheelView wheel = new WheelView(activity);
		// The three numbers after the layout ids go to the adapter, and the test reads 24 back as
		// the current item's text size in sp.
		AbstractWheelTextAdapter adapter = new AbstractWheelTextAdapter(activity, R.layout.date_picker_item_layout,
				R.id.date_item_label, 0, 24, 14) {
			@Override
			protected CharSequence getItemText(int index) {
				return "item " + index;
			}

			@Override
			public int getItemsCount() {
				return 10;
			}
		};
		wheel.setViewAdapter(adapter);
		wheel.setVisibleItems(5);
		final StringBuilder events = new StringBuilder();
		wheel.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView w) {
				events.append("start ");
			}

			@Override
			public void onScrollingFinished(WheelView w) {
				events.append("finish@" + w.getCurrentItem());
			}
		});
		activity.setContentView(wheel);
		wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
		int row = wheel.getMeasuredHeight() / 5;

		long t = SystemClock.uptimeMillis();
		wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
		wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 300 - row, 0));
		// The finger ends 2.2 rows above where it started, so the wheel is expected to settle on
		// item 2, the nearest whole row.
		wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 300 - 2.2f * row, 0));

		assertEquals(2, wheel.getCurrentItem());
		// Exactly one start and one finish are expected for the whole drag, and the finish already
		// sees the settled item.
		assertEquals("start finish@2", events.toString());
		// Text size comes back in pixels, so dividing by scaledDensity converts it to sp for the
		// comparison.
		assertEquals(24f, ((TextView) adapter.getTestViews().get(0)).getTextSize()
				/ activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
	}
}
