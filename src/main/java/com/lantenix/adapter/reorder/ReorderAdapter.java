/*
 * Builds a new 100dp square cell for every entry on each getView and ignores convertView.
 * dragPosition names the one cell drawn blank, so the dragged copy seems lifted out while the grid
 * keeps its slot. The value -1 leaves every cell visible. Photos (type 1) load through the
 * activity's BitmapUtils, and every other type shows its content text.
 */
package com.lantenix.adapter.reorder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.activity.story.StoryEditActivity;
import com.lantenix.model.story.StoryEntity;
import com.lantenix.util.DensityUtils;

import java.util.ArrayList;

/**
 * Cells of the story editor's reorderable grid: a photo's thumbnail, or the text, date or address
 * of the entry. The cell being dragged is left blank; after a move the dragged entry shows at its
 * new place.
 */
public class ReorderAdapter extends BaseAdapter {
	StoryEditActivity activity;
	ArrayList<StoryEntity> entities;
	int dragPosition = -1;

	public ReorderAdapter(StoryEditActivity activity, ArrayList<StoryEntity> entities) {
		this.activity = activity;
		this.entities = entities;
	}

	/**
	 * Every change redraws the whole grid, so the blank follows the new position.
	 */
	public void setDragPosition(int dragPosition) {
		this.dragPosition = dragPosition;
		notifyDataSetChanged();
	}

	/**
	 * Only the blank slot moves to the position to; the entities list is not reordered here.
	 */
	public void onItemMoved(int to) {
		setDragPosition(to);
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoryEntity entity = entities.get(position);
		int size = DensityUtils.dip2px(activity, 100);
		View cell;
		if (entity.type == 1) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			activity.getBitmapUtils().display(image, entity.photo);
			cell = image;
		} else {
			TextView text = new TextView(activity);
			text.setGravity(Gravity.CENTER);
			text.setText(entity.content);
			cell = text;
		}
		cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
		// INVISIBLE keeps the cell's space, so the other cells do not shift under the drag.
		cell.setVisibility(position == dragPosition ? View.INVISIBLE : View.VISIBLE);
		return cell;
	}
}
