/*
 * Each test gets an RGPullRefreshLayout laid out at 480 by 800, with a header whose span is fixed
 * at 100 and an empty FrameLayout as content. pull() sends a whole down-move-up gesture and then
 * lays out again, so content.getTop() shows where the layout now holds the content. The listener
 * records each header it fires for, so the tests can count refreshes.
 */
package pullrefreshview.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A pull past the header's span refreshes once; stopRefresh closes the layout. */
@RunWith(RobolectricTestRunner.class)
public class RGPullRefreshLayoutTest {

	private RGPullRefreshLayout layout;
	private BaseHeaderView header;
	private View content;
	private final List<BaseHeaderView> refreshed = new ArrayList<BaseHeaderView>();

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		layout = new RGPullRefreshLayout(context);
		header = new BaseHeaderView(context, null, 0) {
			@Override
			public int getSpanHeight() {
				// The fixed span sets the threshold the pulls are measured against; onStateChange
				// is left empty because the test reads getState() instead.
				return 100;
			}

			@Override
			protected void onStateChange(int state) {
			}
		};
		header.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(BaseHeaderView view) {
				refreshed.add(view);
			}
		});
		content = new FrameLayout(context);
		layout.addView(header);
		layout.addView(content);
		relayout();
	}

	private void relayout() {
		layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		layout.layout(0, 0, 480, 800);
	}

	private void pull(float distance) {
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 40, 0));
		// All four events share one timestamp; this move carries the pull and ends at y = 10 +
		// distance, so pull(300) releases at y 310.
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 10 + distance, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
		relayout();
	}

	@Test
	public void pullPastSpanRefreshesUntilStopped() {
		pull(150); // moves the content by half: 75, short of the span
		assertEquals(0, refreshed.size());
		assertEquals(0, content.getTop());

		// By the same halving, 300 moves the content 150, past the span of 100, so the header
		// refreshes once and holds the content at its span.
		pull(300);
		assertEquals(1, refreshed.size());
		assertSame(header, refreshed.get(0));
		assertEquals(BaseHeaderView.REFRESHING, header.getState());
		assertEquals(100, content.getTop());

		header.stopRefresh();
		relayout();
		assertEquals(BaseHeaderView.DONE, header.getState());
		assertEquals(0, content.getTop());
	}
}
