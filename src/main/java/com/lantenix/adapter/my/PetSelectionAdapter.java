/*
 * Shows recommended pets with a choose mark and keeps the selection in selectedEntities, keyed by
 * row position, with every row selected at first. Taps toggle that position's entry and update the
 * mark directly, without refreshing the list. Because keys are positions, the map only stays
 * correct while pets keeps the order and size it had at construction.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.model.my.RecommendEntity;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Recommended pets, all picked at first; a tap picks a pet or drops it. The picked ones are kept
 * in selectedEntities by row.
 */
public class PetSelectionAdapter extends BaseAdapter {

	Context context;
	ArrayList<RecommendEntity> pets;
	BitmapUtils bitmapUtils;
	/**
	 * Public so the screen can read the chosen pets. The key is the row index and the value is the
	 * entity at that row.
	 */
	public HashMap<Integer, RecommendEntity> selectedEntities = new HashMap<Integer, RecommendEntity>();

	public PetSelectionAdapter(Context context, ArrayList<RecommendEntity> pets) {
		this.context = context;
		this.pets = pets;
		// Each adapter creates its own BitmapUtils from the context.
		this.bitmapUtils = new BitmapUtils(context);
		// Example: three pets give keys 0, 1 and 2, so all start selected.
		for (int i = 0; i < pets.size(); i++) {
			selectedEntities.put(i, pets.get(i));
		}
	}

	@Override
	public int getCount() {
		return pets.size();
	}

	@Override
	public Object getItem(int position) {
		return pets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.cell_recommend_item, parent, false);
		}
		final RecommendEntity entity = pets.get(position);
		bitmapUtils.display((ImageView) convertView.findViewById(R.id.img_head), entity.getAvatar());
		((TextView) convertView.findViewById(R.id.txt_name)).setText(entity.getPetname() + " " + entity.getTypetxt());
		final ImageView choose = (ImageView) convertView.findViewById(R.id.img_choose);
		// Set on every bind because a recycled view keeps the previous row's selected state.
		choose.setSelected(selectedEntities.containsKey(position));
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// remove returns the stored entity when the row was picked, dropping it. A null
				// return means it was not picked, so it is added.
				if (selectedEntities.remove(position) == null) {
					selectedEntities.put(position, entity);
				}
				choose.setSelected(selectedEntities.containsKey(position));
			}
		});
		return convertView;
	}
}
