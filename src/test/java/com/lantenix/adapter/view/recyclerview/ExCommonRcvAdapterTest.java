/*
 * Checks ExCommonRcvAdapter inside an ExRecyclerView with one header. Rows of two types are each
 * bound to an item that records type, text and position in its content description, and a click
 * listener records the position it receives. After a forced measure and layout, the test reads the
 * children: the header comes first, rows keep their data positions, one item is made per type
 * request, and clicks report data positions.
 */
package com.lantenix.adapter.view.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.lantenix.view.widget.ExRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExCommonRcvAdapterTest {

	/**
	 * A model whose type is the int given, boxed as an Object key; it declares two types, matching
	 * the 1 and 2 used.
	 */
	static class Row implements AdapterModel {
		final int type;
		final String text;

		Row(int type, String text) {
			this.type = type;
			this.text = text;
		}

		@Override
		public Object getDataType() {
			return type;
		}

		@Override
		public int getDataTypeCount() {
			return 2;
		}
	}

	/** Describes itself as "type:text@position" for the row bound to it. */
	static class RowItem extends FrameLayout implements AdapterItem<Row> {
		RowItem(Activity activity) {
			super(activity);
		}

		@Override
		public View getLayout() {
			// The item is its own layout view; getLayoutResId names no resource.
			return this;
		}

		@Override
		public int getLayoutResId() {
			return 0;
		}

		@Override
		public void initViews(ViewHolder holder, Row model, int position) {
			// position is the one the adapter passes, which the assertions expect to start at 0
			// after the header.
			setContentDescription(model.type + ":" + model.text + "@" + position);
		}
	}

	/** Each row is drawn by the item made for its model's type, after the header, with its data position. */
	@Test
	public void bindsEachModelToTheItemOfItsTypeAfterTheHeaders() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Records each type that initItemView is asked for, in call order.
		final ArrayList<Object> types = new ArrayList<Object>();
		ArrayList<Row> rows = new ArrayList<Row>(Arrays.asList(new Row(1, "a"), new Row(2, "b"), new Row(1, "c")));
		ExCommonRcvAdapter<Row> adapter = new ExCommonRcvAdapter<Row>(rows) {
			@Override
			protected AdapterItem<Row> initItemView(Object type) {
				types.add(type);
				return new RowItem(activity);
			}
		};
		// Stays -1 unless the listener runs.
		final int[] clicked = { -1 };
		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clicked[0] = position;
			}
		});
		ExRecyclerView list = new ExRecyclerView(activity);
		// The header is added before setAdapter, and the adapter is then expected to report it.
		list.addHeaderView(new View(activity));
		list.setLayoutManager(new LinearLayoutManager(activity));
		list.setAdapter(adapter);
		activity.setContentView(list);
		// An exact 480 by 800 measure and layout build the children without waiting for a frame;
		// 800 px is expected to hold the header and all three rows.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);

		assertEquals(1, adapter.getHeaderViewsCount());
		// Three rows plus the header.
		assertEquals(4, adapter.getItemCount());
		// Child 0 is the header, so rows start at child 1 with data position 0.
		assertEquals("1:a@0", list.getChildAt(1).getContentDescription().toString());
		assertEquals("2:b@1", list.getChildAt(2).getContentDescription().toString());
		assertEquals("1:c@2", list.getChildAt(3).getContentDescription().toString());
		// One item made per row, each for its row's type and in order, so three views are made and
		// none is reused.
		assertEquals(Arrays.<Object>asList(1, 2, 1), types);
		list.getChildAt(3).performClick();
		// The listener gets data position 2, not adapter position 3, which counts the header.
		assertEquals(2, clicked[0]);
	}
}
