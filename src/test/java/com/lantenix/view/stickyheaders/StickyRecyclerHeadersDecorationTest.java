/*
 * Checks that StickyRecyclerHeadersDecoration reserves space above the rows that start a header
 * group. GroupAdapter serves four 50 px rows and 30 px header views whose ids come from GROUPS.
 * The test lays the list out at 480 by 800 and reads each row's top.
 */
package com.lantenix.view.stickyheaders;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickyRecyclerHeadersDecorationTest {

	/**
	 * These are the header ids of the four rows: the first two share group 1, the third starts
	 * group 2, and -1 marks a row with no group.
	 */
	static final long[] GROUPS = { 1, 1, 2, -1 };

	static class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
			implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View row = new View(parent.getContext());
			row.setMinimumHeight(50);
			return new RecyclerView.ViewHolder(row) {
			};
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		}

		@Override
		public int getItemCount() {
			return GROUPS.length;
		}

		@Override
		public long getHeaderId(int position) {
			return GROUPS[position];
		}

		@Override
		public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
			View header = new View(parent.getContext());
			header.setMinimumHeight(30);
			return new RecyclerView.ViewHolder(header) {
			};
		}

		@Override
		public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
			// The content description shows which group a header was bound for.
			holder.itemView.setContentDescription("group " + GROUPS[position]);
		}
	}

	/** Room for a header is made above the first row of each group only, and none for rows without a group. */
	@Test
	public void headerAboveEachGroupsFirstRow() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		list.setAdapter(new GroupAdapter());
		list.addItemDecoration(new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) list.getAdapter()));
		activity.setContentView(list);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		int header = 30;
		// Expected tops: 30 after the first header; 80, because row 1 stays in group 1;
		// 30+50+50+30 = 160 for row 2, which opens group 2; 210 for the ungrouped row, which gets
		// no header.
		assertEquals(header, list.getChildAt(0).getTop());
		assertEquals(header + 50, list.getChildAt(1).getTop());
		assertEquals(2 * header + 100, list.getChildAt(2).getTop());
		assertEquals(2 * header + 150, list.getChildAt(3).getTop());
	}
}
