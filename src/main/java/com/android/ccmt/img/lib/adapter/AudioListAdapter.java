/*
 * List adapter that builds every cell afresh as a vertical LinearLayout, holding the item's image
 * with its text below when present. Selected items get an orange background. convertView is never
 * reused, so each getView call creates new views.
 */
package com.android.ccmt.img.lib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ccmt.img.lib.model.AudioItem;
import com.android.ccmt.img.lib.util.BitmapCache;
import com.android.ccmt.img.lib.util.DisplayUtil;

import java.util.ArrayList;

/**
 * One cell per item: its asset image above its text; a selected item is highlighted.
 */
public class AudioListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<AudioItem> items;

	public AudioListAdapter(Context context, ArrayList<AudioItem> items) {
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
		AudioItem item = items.get(position);
		// 56 dp in pixels, used for both the width and the height of the image.
		int size = DisplayUtil.dpToPx(context, 56);
		LinearLayout cell = new LinearLayout(context);
		cell.setOrientation(LinearLayout.VERTICAL);
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(8, 8, 8, 8);
		// Selection is read from the item on every call, so the highlight moves only when the list
		// is redrawn, for example after notifyDataSetChanged.
		cell.setBackgroundColor(item.isSelected() ? Color.parseColor("#FF9900") : Color.TRANSPARENT);
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The bitmap is fetched from BitmapCache by the item's file path.
		image.setImageBitmap(BitmapCache.getInstance().getBitmap(item.getFilePath(), context));
		cell.addView(image, new LinearLayout.LayoutParams(size, size));
		// Items with null text get an image-only cell; empty text still adds a TextView.
		if (item.getText() != null) {
			TextView text = new TextView(context);
			text.setText(item.getText());
			text.setTextColor(Color.WHITE);
			cell.addView(text);
		}
		return cell;
	}
}
