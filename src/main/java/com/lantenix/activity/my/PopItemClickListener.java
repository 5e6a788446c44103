package com.lantenix.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.lantenix.model.my.AbstractEntity;

/**
 * Picks or drops the tapped item of the specialty, like or dislike list.
 */
public class PopItemClickListener implements AdapterView.OnItemClickListener {

	PopActivity activity;

	public PopItemClickListener(PopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AbstractEntity entity = activity.allEntities.get(position);
		entity.setSelect(!entity.isSelect());
		if (entity.isSelect()) {
			activity.selectedEntities.add(entity);
		} else {
			activity.selectedEntities.remove(entity);
		}
		activity.popAdapter.notifyDataSetChanged();
	}
}
