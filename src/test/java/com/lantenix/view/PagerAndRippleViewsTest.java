/*
 * Exercises three custom views inside Robolectric activities: RippleView's click animation,
 * CCSlidingPlayView's paging and tap reporting, and CCSlidingTabView's tab strip over a ViewPager.
 * Each test attaches its view, forces a fixed 480 by 800 layout, and advances the paused main
 * looper so posted animation and auto-play steps run. Listeners record into one-element arrays
 * because anonymous classes can only capture effectively final locals.
 */
package com.lantenix.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantenix.view.listener.CCOnItemClickListener;
import com.lantenix.view.sliding.CCSlidingTabView;
import com.lantenix.view.widget.RippleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PagerAndRippleViewsTest {

	/**
	 * Exact measure specs give the view and its children real bounds without waiting for a layout
	 * pass.
	 */
	private static void layout(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
	}

	/**
	 * Runs the main-looper tasks that fall due within the given time, which is how delayed
	 * animation frames and timers fire here.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	/** A click spreads the ripple and only when it has finished tells the complete listener. */
	@Test
	public void rippleCompletesAfterTheClick() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		RippleView ripple = new RippleView(activity);
		activity.setContentView(ripple);
		layout(ripple);
		final int[] completes = { 0 };
		ripple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rippleView) {
				completes[0]++;
			}
		});
		ripple.performClick();
		// Right after the click the ripple is still running, so the listener must not have been
		// called yet.
		assertEquals(0, completes[0]);
		idle(500);
		assertEquals(1, completes[0]);
	}

	/** Pages turn by themselves once playing, and a tap on a page reports its position. */
	@Test
	public void slideShowPlaysAndReportsTaps() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		CCSlidingPlayView play = new CCSlidingPlayView(activity);
		final int[] tapped = { -1 };
		play.setOnItemClickListener(new CCOnItemClickListener() {
			@Override
			public void onClick(int position, View view) {
				tapped[0] = position;
			}
		});
		View first = new View(activity);
		View second = new View(activity);
		play.addView(first);
		play.addView(second);
		activity.setContentView(play);
		layout(play);
		// The play view's first child is read as its ViewPager, and the two added views have
		// become its two pages.
		ViewPager pager = (ViewPager) play.getChildAt(0);
		assertEquals(2, pager.getAdapter().getCount());
		// Tapping the second page reports position 1, counted from zero.
		second.performClick();
		assertEquals(1, tapped[0]);
		play.startPlay();
		// The test expects 5100 ms after startPlay to have turned exactly one page.
		idle(5100);
		assertEquals(1, pager.getCurrentItem());
	}

	/** A tab tap shows its fragment's page, colours that tab and tells the page listener. */
	@Test
	public void tabTapShowsItsPage() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		CCSlidingTabView tabs = new CCSlidingTabView(activity);
		activity.setContentView(tabs);
		final int[] selected = { -1 };
		tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selected[0] = position;
			}
		});
		tabs.setTabTextColor(0xFF000000);
		tabs.setTabSelectColor(0xFFFF0000);
		tabs.setTabs(Arrays.asList("a", "b"), Arrays.asList(new Fragment(), new Fragment()));
		layout(tabs);
		// The tab view's first child holds one text view per tab, in list order.
		ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
		strip.getChildAt(1).performClick();
		assertEquals(1, tabs.getViewPager().getCurrentItem());
		assertEquals(1, selected[0]);
		// Colours are full ARGB ints: the tapped tab takes the select colour and the other tab
		// keeps the plain text colour.
		assertEquals(0xFFFF0000, ((TextView) strip.getChildAt(1)).getCurrentTextColor());
		assertEquals(0xFF000000, ((TextView) strip.getChildAt(0)).getCurrentTextColor());
	}
}
