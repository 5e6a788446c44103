/*
 * Handles taps on the front view of a swipe row in CollectionActivity by opening
 * MainDetailActivity for that collected post.
 */
package com.lantenix.activity.my;

import android.content.Intent;

import com.lantenix.activity.main.MainDetailActivity;
import com.lantenix.model.MainEntity;
import com.lantenix.view.swipe.SwipeListView;

/**
 * A tap on a collected post opens its detail page.
 */
public class SwipeItemListener implements SwipeListView.SwipeListViewListener {

	CollectionActivity activity;

	public SwipeItemListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickFrontView(int position) {
		// position indexes mainEntities directly, so the swipe list must show that same list in
		// the same order.
		MainEntity entity = activity.mainEntities.get(position);
		Intent intent = new Intent(activity, MainDetailActivity.class);
		intent.putExtra("tarid", entity.getPpid());
		intent.putExtra("position", position);
		activity.startActivity(intent);
	}
}
