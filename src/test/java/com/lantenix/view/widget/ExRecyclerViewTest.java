/*
 * Tests ExRecyclerView's load-more flow. The adapter serves twenty 100 px blank rows plus the
 * footer view at position 20, and a listener counts loadMore calls. Scrolling drives the list, and
 * complate then either re-arms loading or shows the no-more text and stops further loads.
 */
package com.lantenix.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExRecyclerViewTest {

	ExRecyclerView list;
	LoadMoreRecylerFooterView footer;
	int loads;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new ExRecyclerView(activity);
		footer = new LoadMoreRecylerFooterView(activity);
		list.addFooterView(footer);
		list.setRecylerLoadMoreListener(new ExRecyclerView.RecylerLoadMoreListener() {
			@Override
			public void loadMore() {
				loads++;
			}
		});
		list.setLayoutManager(new LinearLayoutManager(activity));
		list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				// View type 1 reuses the single footer instance, so position 20 must be the only
				// row of that type.
				View row = viewType == 1 ? footer : new View(parent.getContext());
				row.setMinimumHeight(100);
				return new RecyclerView.ViewHolder(row) {
				};
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			}

			@Override
			public int getItemViewType(int position) {
				return position == 20 ? 1 : 0;
			}

			@Override
			public int getItemCount() {
				return 21;
			}
		});
		activity.setContentView(list);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
	}

	private String footerText() {
		return ((TextView) footer.findViewById(R.id.xlistview_more_text)).getText().toString();
	}

	/** Scrolling to the end loads once; complate(true) allows the next load, complate(false) stops them. */
	@Test
	public void loadsMoreOnceAtTheEndUntilComplate() {
		// Rows total 2100 px. After 400 px of scroll the visible range is 400 to 1200, so the
		// footer at 2000 stays off screen and nothing loads.
		list.scrollBy(0, 400);
		assertEquals(0, loads);
		// Scrolling far past the end clamps at the bottom with the footer showing, which loads
		// once.
		list.scrollBy(0, 5000);
		assertEquals(1, loads);
		// Leaving and returning to the end while a load is still open must not call loadMore
		// again.
		list.scrollBy(0, -50);
		list.scrollBy(0, 50);
		assertEquals(1, loads);

		list.complate(true);
		list.scrollBy(0, -50);
		list.scrollBy(0, 50);
		assertEquals(2, loads);

		list.complate(false);
		// The footer's text view then shows the no-more string resource.
		assertEquals(list.getResources().getString(R.string.pubuilcnomore), footerText());
		list.scrollBy(0, -50);
		list.scrollBy(0, 50);
		assertEquals(2, loads);
	}
}
