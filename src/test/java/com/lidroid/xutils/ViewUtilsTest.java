/*
 * Builds a FrameLayout holding a TextView with id 1 and a plain View with id 2, then injects them
 * into a fresh Handler. assertSame checks that each annotated field holds that very view,
 * including the one declared in Base. The clicks go through performClick, so they check that both
 * ids reach the private onClick.
 */
package com.lidroid.xutils;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ViewUtils.inject fills the fields of a handler and its superclass and wires its click methods. */
@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

	static class Base {
		@ViewInject(2)
		View second;
	}

	static class Handler extends Base {
		@ViewInject(value = 1)
		private TextView first;
		View clicked;

		/**
		 * One method serves both ids, so clicked only tells which view fired last; clicking second
		 * and then first shows that each id is wired.
		 */
		@OnClick({ 1, 2 })
		private void onClick(View v) {
			clicked = v;
		}
	}

	@Test
	public void injectsViewsAndClickHandlers() {
		Context context = RuntimeEnvironment.getApplication();
		FrameLayout root = new FrameLayout(context);
		TextView first = new TextView(context);
		first.setId(1);
		View second = new View(context);
		second.setId(2);
		root.addView(first);
		root.addView(second);

		Handler handler = new Handler();
		ViewUtils.inject(handler, root);
		assertSame(first, handler.first);
		assertSame(second, handler.second);
		second.performClick();
		assertSame(second, handler.clicked);
		first.performClick();
		assertSame(first, handler.clicked);
	}
}
