/*
 * Builds each reader page anew and ignores convertView. A page is a vertical, centred column 260dp
 * wide and as tall as the list. Cover and photo pages get a square image loaded through the
 * activity's BitmapUtils. Any page that has text gets white, centred text below.
 */
package com.lantenix.adapter.story;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantenix.activity.story.StoryContentActivity;
import com.lantenix.model.story.StoryEntity;
import com.lantenix.util.DensityUtils;

import java.util.ArrayList;

/**
 * Pages of the story reader, side by side: the cover (type 0: photo, title, time), then photos
 * (1, with their description), texts (2), dates (3) and places (4), and the end page (5).
 */
public class StoryContentAdapter extends BaseAdapter {
	StoryContentActivity activity;
	ArrayList<StoryEntity> entities;

	public StoryContentAdapter(StoryContentActivity activity, ArrayList<StoryEntity> entities) {
		this.activity = activity;
		this.entities = entities;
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
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setGravity(Gravity.CENTER);
		int width = DensityUtils.dip2px(activity, 260);
		page.setLayoutParams(new AbsListView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
		// Only types 0 and 1 carry a picture, sized width by width so it fills the page's width.
		if (entity.type == 0 || entity.type == 1) {
			ImageView photo = new ImageView(activity);
			photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
			page.addView(photo, new LinearLayout.LayoutParams(width, width));
			activity.getBitmapUtils().display(photo, entity.photo);
		}
		// Type 0 puts content and time on two lines, type 1 uses the photo description, and type 5
		// a fixed end mark. Types 2 to 4 use their content.
		String text = entity.type == 0 ? entity.content + "\n" + entity.acttime
				: entity.type == 1 ? entity.photo_des : entity.type == 5 ? "完" : entity.content;
		// A null text leaves the page without a text view, so a photo with no description shows
		// only the image.
		if (text != null) {
			TextView textView = new TextView(activity);
			textView.setTextColor(Color.WHITE);
			textView.setGravity(Gravity.CENTER);
			textView.setText(text);
			page.addView(textView);
		}
		return page;
	}
}
