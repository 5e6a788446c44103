/*
 * Flattens the categories into one list in which each category gives a title row followed by one
 * row per pet, and getCount, getItem and getItemViewType all count positions this way. getView
 * shows titles as plain text and pets with avatar, name and a pick mark. A tap on a pet row adds
 * or removes its pid in selectedMap, which callers read as the set of picked pets.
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
import com.lantenix.manager.ImageLoader;
import com.lantenix.model.my.RecommendCatEntity;
import com.lantenix.model.my.RecommendEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Recommended pets by category: a title row per category, then its pets. A tap on a pet picks it
 * or drops it; the picked pets are kept in selectedMap by pid.
 */
public class RecommendCatAdapter extends BaseAdapter {
	ArrayList<RecommendCatEntity> categories;
	Context context;
	public HashMap<String, RecommendEntity> selectedMap = new HashMap<String, RecommendEntity>();

	public RecommendCatAdapter(ArrayList<RecommendCatEntity> categories, Context context) {
		this.categories = categories;
		this.context = context;
	}

	@Override
	public int getCount() {
		int count = 0;
		for (RecommendCatEntity category : categories) {
			// A null pet list still counts its title row. Two categories with 2 and 3 pets give
			// (1+2)+(1+3) = 7 rows.
			count += 1 + (category.getEntitys() == null ? 0 : category.getEntitys().size());
		}
		return count;
	}

	/**
	 * The category at a title row, or the pet at a pet row.
	 */
	@Override
	public Object getItem(int position) {
		// Takes one title plus size pet rows off position for each category in turn. With the
		// 2-pet and 3-pet categories, position 4 is neither 0 nor within 2 in the first, so it
		// drops by 3 to 1 and returns the second category's first pet. Past the last row the loop
		// ends and null is returned.
		for (RecommendCatEntity category : categories) {
			if (position == 0) {
				return category;
			}
			int size = category.getEntitys() == null ? 0 : category.getEntitys().size();
			if (position <= size) {
				return category.getEntitys().get(position - 1);
			}
			position -= size + 1;
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 for titles and 1 for pets keeps the two kinds apart in recycling, so getView only
		// gets back a convertView of the same kind as its row.
		return getItem(position) instanceof RecommendCatEntity ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object item = getItem(position);
		if (item instanceof RecommendCatEntity) {
			TextView title = (TextView) (convertView != null ? convertView
					: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
			title.setText(((RecommendCatEntity) item).getTitle());
			return title;
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.cell_recommend_item, parent, false);
		}
		final RecommendEntity entity = (RecommendEntity) item;
		ImageLoader.getInstance().display((ImageView) convertView.findViewById(R.id.img_head), entity.getAvatar());
		((TextView) convertView.findViewById(R.id.txt_name)).setText(entity.getPetname() + " " + entity.getTypetxt());
		final ImageView choose = (ImageView) convertView.findViewById(R.id.img_choose);
		// Read from selectedMap rather than the entity's own flag, so a rebound row keeps its
		// mark; pets that share a pid share one entry.
		choose.setSelected(selectedMap.containsKey(entity.getPid()));
		// A new listener replaces the old one on every bind, so a recycled row always toggles the
		// pet it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				entity.setSelected(!selectedMap.containsKey(entity.getPid()));
				if (entity.isSelected()) {
					selectedMap.put(entity.getPid(), entity);
				} else {
					selectedMap.remove(entity.getPid());
				}
				choose.setSelected(entity.isSelected());
			}
		});
		return convertView;
	}
}
