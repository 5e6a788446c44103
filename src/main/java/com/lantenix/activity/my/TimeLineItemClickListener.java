/*
 * Takes the year and month of the tapped timeline row, closes the timeline screen and hands the
 * date to the open PetHomePageActivity, found through ActivityManager.
 */
package com.lantenix.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.lantenix.manager.ActivityManager;
import com.lantenix.model.my.PetHomeTimeLine;

/**
 * Closes the filter and has the pet home page show the tapped year and month; "record" names the
 * fragment to filter.
 */
public class TimeLineItemClickListener implements AdapterView.OnItemClickListener {

	PetHomeTimeLineActivity activity;

	public TimeLineItemClickListener(PetHomeTimeLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PetHomeTimeLine timeLine = activity.timeLines.get(position);
		activity.finish();
		PetHomePageActivity page = (PetHomePageActivity) ActivityManager.getInstance().getActivity(PetHomePageActivity.class);
		// If the pet home page is no longer open, the choice is dropped, but the timeline screen
		// still closes.
		if (page != null) {
			// Y and M are turned into strings, so a month of 3 is sent as "3", not "03".
			page.filterByDate(String.valueOf(timeLine.getY()), String.valueOf(timeLine.getM()), activity.getIntent().getStringExtra("record"));
		}
	}
}
