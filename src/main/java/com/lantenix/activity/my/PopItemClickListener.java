/*
 * Item click handler with two modes set by the constructor used: petHome set means menu mode,
 * otherwise picker mode over allEntities.
 */
package com.lantenix.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.lantenix.model.my.AbstractEntity;

/**
 * On the picker page, picks or drops the tapped item of the specialty, like or dislike list. On
 * the older pet home page, runs the tapped entry of the release menu.
 */
public class PopItemClickListener implements AdapterView.OnItemClickListener {

	PopActivity activity;
	PetHomeActivity petHome;

	public PopItemClickListener(PopActivity activity) {
		this.activity = activity;
	}

	public PopItemClickListener(PetHomeActivity petHome) {
		this.petHome = petHome;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (petHome != null) {
			// A new menu listener is built per tap with the current petEntity, so the menu uses
			// the pet loaded at that moment.
			new PopMenuItemClickListener(petHome, petHome.petEntity).onItemClick(parent, view, position, id);
			return;
		}
		AbstractEntity entity = activity.allEntities.get(position);
		// The flag and selectedEntities change together, so the selected list always matches the
		// flags.
		entity.setSelect(!entity.isSelect());
		if (entity.isSelect()) {
			activity.selectedEntities.add(entity);
		} else {
			activity.selectedEntities.remove(entity);
		}
		activity.popAdapter.notifyDataSetChanged();
	}
}
