/*
 * Binds a pet's stories into rows of title, text, time, like count, comment count and cover image.
 * Covers load through one BitmapUtils created with the adapter. The text from setDefine is the
 * fallback title.
 */
package com.lantenix.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.model.MainEntity;
import com.lantenix.view.pullview.CCListView;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * A pet's stories: cover, title or text, time, likes and comments. Rows still uploading (ppid
 * "-1") show their local file and "上传中" for a time.
 */
public class PetHomeStoryAdapter extends BaseAdapter {

	Context context;
	ArrayList<MainEntity> entities;
	BitmapUtils bitmapUtils;
	String define;
	CCListView listView;

	public PetHomeStoryAdapter(Context context, ArrayList<MainEntity> entities) {
		this.context = context;
		this.entities = entities;
		// One image loader shared by all rows, built from the adapter's context.
		this.bitmapUtils = new BitmapUtils(context);
	}

	/** The page's "define" extra, shown as the title of stories that have none. */
	public void setDefine(String define) {
		this.define = define;
	}

	/** The list the rows sit in; its header rows come before the first story. */
	public void setListView(CCListView listView) {
		this.listView = listView;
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.cell_pet_home_story, parent, false);
		}
		MainEntity entity = entities.get(position);
		// A ppid of exactly -1 marks a story that is still uploading; its time slot shows 上传中
		// instead of the server time.
		boolean uploading = "-1".equals(entity.getPpid());
		// Only a null title falls back to define; an empty title is shown as empty.
		String title = entity.getTitle() == null ? define : entity.getTitle();
		((TextView) convertView.findViewById(R.id.txt_title)).setText(title);
		((TextView) convertView.findViewById(R.id.txt_content)).setText(entity.getPhoto_des());
		((TextView) convertView.findViewById(R.id.txt_time)).setText(uploading ? "上传中" : entity.getTime());
		((TextView) convertView.findViewById(R.id.txt_zan)).setText(entity.getZan());
		((TextView) convertView.findViewById(R.id.txt_plnum)).setText(entity.getPlnum());
		// Every field is set again on each bind, so recycled rows keep nothing from the previous
		// story; with no holder, each view is looked up on every bind.
		bitmapUtils.display((ImageView) convertView.findViewById(R.id.img_1), entity.getPhoto());
		return convertView;
	}
}
