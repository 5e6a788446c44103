/*
 * Grid adapter whose cells are ImageViews, recycled when possible, each filling its column and 64
 * dp tall. Each cell shows the item's image from BitmapCache.
 */
package com.android.ccmt.img.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.ccmt.img.lib.model.AudioItem;
import com.android.ccmt.img.lib.util.BitmapCache;
import com.android.ccmt.img.lib.util.DisplayUtil;

import java.util.ArrayList;

/**
 * The bubble choices, one asset image per grid cell.
 */
public class BubbleGridAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<AudioItem> items;

	public BubbleGridAdapter(Context context, ArrayList<AudioItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled ImageView is reused; any other view, or null, is replaced by a new ImageView,
		// so every cell returned is an ImageView.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		// Layout params and scale type are set again on reuse, so every cell looks the same
		// whatever it was recycled from.
		image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 64)));
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The bitmap is set on every call because a recycled view still shows the image from its
		// previous position.
		image.setImageBitmap(BitmapCache.getInstance().getBitmap(items.get(position).getFilePath(), context));
		return image;
	}
}
