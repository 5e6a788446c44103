/*
 * Makes a new 64dp square cell on each getView. The cell holds a centre-cropped thumbnail loaded
 * by the given BitmapUtils and a check mark a third that size. The mark's visibility follows the
 * photo's isChoose flag at bind time. Its string tag lets the mark be found again by that value.
 */
package com.lantenix.adapter.story;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.model.my.PhotoChoose;
import com.lantenix.util.DensityUtils;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * Thumbnails of the story's photos on the cover page; the chosen cover carries a mark, tagged
 * "&lt;position&gt;10000" so the page can show or hide it without a redraw.
 */
public class PageThumbAdapter extends BaseAdapter {
	Context context;
	ArrayList<PhotoChoose> photos;
	BitmapUtils bitmapUtils;

	public PageThumbAdapter(Context context, ArrayList<PhotoChoose> photos, BitmapUtils bitmapUtils) {
		this.context = context;
		this.photos = photos;
		this.bitmapUtils = bitmapUtils;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int size = DensityUtils.dip2px(context, 64);
		FrameLayout cell = new FrameLayout(context);
		cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
		ImageView thumb = new ImageView(context);
		thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
		cell.addView(thumb, new FrameLayout.LayoutParams(size, size));
		bitmapUtils.display(thumb, photos.get(position).path);
		ImageView mark = new ImageView(context);
		mark.setImageResource(R.drawable.btn_ok);
		// This is string concatenation, not addition: position 3 gives "310000" and position 12
		// gives "1210000".
		mark.setTag(position + "10000");
		mark.setVisibility(photos.get(position).isChoose() ? View.VISIBLE : View.GONE);
		// The mark is pinned to the top right over the thumbnail, since FrameLayout draws later
		// children on top.
		cell.addView(mark, new FrameLayout.LayoutParams(size / 3, size / 3, Gravity.RIGHT | Gravity.TOP));
		return cell;
	}
}
