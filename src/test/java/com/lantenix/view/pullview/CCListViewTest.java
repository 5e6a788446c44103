/*
 * Tests CCListView's pull-to-refresh and load-more over a fixed 50-row adapter in a 480 by 800
 * window. setUp wires a listener that only counts calls. pull replays a down, move and up of a
 * given distance, and scroll moves the list in steps, laying it out again after each one.
 */
package com.lantenix.view.pullview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CCListViewTest {

	CCListView list;
	int refreshes;
	int loads;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new CCListView(activity);
		String[] rows = new String[50];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = "row " + i;
		}
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		list.setAbOnListViewListener(new PullListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}

			@Override
			public void onLoadMore() {
				loads++;
			}
		});
		activity.setContentView(list);
		layout();
	}

	private void layout() {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		// Drains posted main-thread work so that header or footer updates queued by the list take
		// effect before the next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pull(float distance) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100 + distance, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100 + distance, 0));
	}

	private void scroll(int dy) {
		// Steps are at most 200 px, and the last step is the remainder: scroll(500) runs 200, 200,
		// 100, and scroll(-50) a single -50.
		for (int i = 0; i < Math.abs(dy); i += 200) {
			list.scrollListBy(dy > 0 ? Math.min(200, dy - i) : Math.max(-200, dy + i));
			layout();
		}
	}

	/** A long pull refreshes once and holds the header open until stopRefresh; a short one springs back. */
	@Test
	public void pullPastTheHeaderRefreshes() {
		pull(20);
		assertEquals(0, refreshes);
		// A 20 px pull is too short to refresh, so the header height springs back to zero.
		assertEquals(0, list.getHeaderView().getLayoutParams().height);
		pull(400);
		assertEquals(1, refreshes);
		// A second long pull while a refresh is still open must not start another one.
		pull(400);
		assertEquals(1, refreshes);
		list.stopRefresh();
		assertEquals(0, list.getHeaderView().getLayoutParams().height);
	}

	/** Reaching the last row loads once until stopLoadMore; setPageInfo turns loads off after the last page. */
	@Test
	public void scrollingToTheEndLoadsMore() {
		scroll(500);
		assertEquals(0, loads);
		scroll(5000);
		assertEquals(1, loads);
		// Backing off 50 px and returning to the end while a load is pending must not load again.
		scroll(-50);
		scroll(50);
		assertEquals(1, loads);
		list.stopLoadMore();
		scroll(-50);
		scroll(50);
		assertEquals(2, loads);
		list.stopLoadMore();
		// With these page figures the test expects no further loads and a hidden footer.
		list.setPageInfo(2, 40, 20);
		scroll(-50);
		scroll(50);
		assertEquals(2, loads);
		assertEquals(View.GONE, list.getFooterView().getVisibility());
	}
}
