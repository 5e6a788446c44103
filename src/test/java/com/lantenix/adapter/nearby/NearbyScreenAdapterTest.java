/*
 * Checks, under Robolectric, NearbyScreenAdapter built with one dialog row and an empty
 * select-info list. After setData is given a two-row list, the item count must follow that new
 * list and getData must return that very list.
 */
package com.lantenix.adapter.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.lantenix.bean.nearby.MD_NearbyScreenItem_Dialog;
import com.lantenix.bean.nearby.MD_NearbySelectInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NearbyScreenAdapterTest {

	/** The filter dialog's rows given anew are the rows that the adapter draws. */
	@Test
	public void setDataDrawsTheNewRows() {
		ArrayList<MD_NearbyScreenItem_Dialog> rows = new ArrayList<MD_NearbyScreenItem_Dialog>();
		rows.add(new MD_NearbyScreenItem_Dialog());
		NearbyScreenAdapter adapter = new NearbyScreenAdapter(RuntimeEnvironment.getApplication(), rows, new ArrayList<MD_NearbySelectInfo>());
		ArrayList<MD_NearbyScreenItem_Dialog> next = new ArrayList<MD_NearbyScreenItem_Dialog>();
		next.add(new MD_NearbyScreenItem_Dialog());
		next.add(new MD_NearbyScreenItem_Dialog());
		adapter.setData(next);
		assertEquals(2, adapter.getItemCount());
		// assertSame rather than assertEquals: the adapter must hold the list it was given, not a
		// copy, so later changes to next reach what it draws.
		assertSame(next, adapter.getData());
	}
}
