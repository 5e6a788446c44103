/*
 * List adapter that draws each medal as one square image, loaded by xUtils BitmapUtils from the
 * entity's image address; row ids are just positions.
 */
package com.lantenix.activity.my;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.view.View;

import com.lantenix.model.my.MedalEntity;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * One row per medal of the pet, its picture.
 */
public class MedalAdapter extends BaseAdapter {

	Context context;
	ArrayList<MedalEntity> medals;
	BitmapUtils bitmapUtils;

	public MedalAdapter(Context context, ArrayList<MedalEntity> medals) {
		this.context = context;
		// A null list becomes an empty one so getCount never throws; a non-null list is kept by
		// reference, so the caller's later changes show after notifyDataSetChanged.
		this.medals = medals == null ? new ArrayList<MedalEntity>() : medals;
		this.bitmapUtils = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		return medals.size();
	}

	@Override
	public Object getItem(int position) {
		return medals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are always ImageViews made below, so the cast holds; only new views get
		// their size set.
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(context);
			// 60 dp in pixels, e.g. 120 px at density 2.0.
			int size = (int) (60 * context.getResources().getDisplayMetrics().density);
			image.setLayoutParams(new AbsListView.LayoutParams(size, size));
		}
		bitmapUtils.display(image, medals.get(position).getImage());
		return image;
	}
}
