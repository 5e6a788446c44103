/*
 * Shows background banners in a grid, marking those whose isuse is 1, and forwards taps to
 * PetHomeBackGroundSiteActivity.selectBackground with the tapped entity and position. An optional
 * map set by the screen records the template id of each tapped background. After release the list
 * is null, so the adapter must not be asked for rows again.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lantenix.R;
import com.lantenix.activity.my.PetHomeBackGroundSiteActivity;
import com.lantenix.manager.ImageLoader;
import com.lantenix.model.my.BackgroundEntity;

import java.util.List;
import java.util.Map;

/**
 * Grid of home page backgrounds; the one in use is checked, and a tap makes a background the one
 * in use.
 */
public class BackgroundGridAdapter extends BaseAdapter {

	List<BackgroundEntity> backgrounds;
	PetHomeBackGroundSiteActivity activity;
	String petId;
	/**
	 * Null until setSelectedMap is called; until then taps record nothing.
	 */
	Map<String, Boolean> selectedMap;
	LayoutInflater inflater;

	public BackgroundGridAdapter(Context context, List<BackgroundEntity> backgrounds, PetHomeBackGroundSiteActivity activity, String petId) {
		this.backgrounds = backgrounds;
		this.activity = activity;
		this.petId = petId;
		this.inflater = LayoutInflater.from(context);
	}

	public void setPetId(String petId) {
		this.petId = petId;
	}

	public void setSelectedMap(Map<String, Boolean> selectedMap) {
		this.selectedMap = selectedMap;
	}

	/**
	 * Lets go of the screen and the lists once the screen is gone.
	 */
	public void release() {
		activity = null;
		backgrounds = null;
		selectedMap = null;
	}

	@Override
	public int getCount() {
		return backgrounds.size();
	}

	@Override
	public Object getItem(int position) {
		return backgrounds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_my_background, parent, false);
		}
		final BackgroundEntity background = backgrounds.get(position);
		ImageLoader.getInstance().display((ImageView) convertView.findViewById(R.id.my_background_img), background.getBanner());
		// A tap does not move this mark; the mark only reflects getIsuse when the cell is next
		// bound.
		convertView.findViewById(R.id.my_background_sel).setVisibility(background.getIsuse() == 1 ? View.VISIBLE : View.GONE);
		// The listener is replaced on every bind so that a recycled cell acts on its current
		// background and position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectedMap != null) {
					// Entries are only ever set to true, so tapping the same background again
					// leaves its key at true.
					selectedMap.put(background.getTemplet_id(), true);
				}
				activity.selectBackground(background, position);
			}
		});
		return convertView;
	}
}
