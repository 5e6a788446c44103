/*
 * Lays out a pet's grouped photo records as one flat list driven by indexs. Each Header says
 * whether its row is a header, which section it points at and, for photos, the position within
 * that section's list. getCount, getItem, the view type and getView all read that index, so indexs
 * must match groups. The left counts and the voice player come in through setters after
 * construction. Header and photo rows use separate layouts and view types, so a recycled view
 * always matches its kind.
 */
package com.lantenix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.activity.my.UpTopLineActivity;
import com.lantenix.model.MainEntity;
import com.lantenix.model.my.Header;
import com.lantenix.model.my.PhotoTimeCatEntity;
import com.lantenix.sync.PetHomeBubbleSync;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * A pet's growth record by day: the rows follow the index (a leading row with the headline and
 * pick counts left, then per day a header with the day and its count, then its photos). A photo
 * row shows its picture, text and likes, "更多" on the last of a full group, plays its voice
 * bubble and can be put on the headline while any are left.
 */
public class SectionedAdapter extends BaseAdapter {

	ArrayList<PhotoTimeCatEntity> groups;
	ArrayList<Header> indexs;
	Activity activity;
	BitmapUtils bitmapUtils;
	PetHomeBubbleSync bubbleSync;
	/**
	 * Picks left; only shown in the first row.
	 */
	int bestLeftNum;
	/**
	 * Headline uses left; shown in the first row and checked before the headline screen opens.
	 */
	int topLeftNum;

	public SectionedAdapter(ArrayList<PhotoTimeCatEntity> groups, ArrayList<Header> indexs, Activity activity) {
		this.groups = groups;
		this.indexs = indexs;
		this.activity = activity;
		this.bitmapUtils = new BitmapUtils(activity);
	}

	public void setBestLeftNum(int bestLeftNum) {
		this.bestLeftNum = bestLeftNum;
	}

	public void setTopLeftNum(int topLeftNum) {
		this.topLeftNum = topLeftNum;
	}

	public void setBubbleSync(PetHomeBubbleSync bubbleSync) {
		this.bubbleSync = bubbleSync;
	}

	@Override
	public int getCount() {
		return indexs.size();
	}

	@Override
	public Object getItem(int position) {
		Header index = indexs.get(position);
		// Header rows return the whole group; photo rows return the entity at index.position in
		// that group's list.
		return index.isHeader ? groups.get(index.section) : groups.get(index.section).getList().get(index.position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the numbers getItemViewType returns: 0 for header rows, 1 for photo rows.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return indexs.get(position).isHeader ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Header index = indexs.get(position);
		if (index.isHeader) {
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.layout_pet_home_list_age_cell, parent, false);
			}
			TextView title = (TextView) convertView.findViewById(R.id.txt_age);
			TextView count = (TextView) convertView.findViewById(R.id.txt_date);
			// The first row, when it is a header, uses the day-header layout to show the two left
			// counts instead of a day, and its section is not read.
			if (position == 0) {
				title.setText("头条剩余 " + topLeftNum);
				count.setText("精选剩余 " + bestLeftNum);
			} else {
				PhotoTimeCatEntity group = groups.get(index.section);
				title.setText(group.getDay());
				// getNum is shown as given, not counted from the group's list.
				count.setText(String.valueOf(group.getNum()));
			}
			return convertView;
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.cell_pet_home_record, parent, false);
		}
		final MainEntity entity = groups.get(index.section).getList().get(index.position);
		bitmapUtils.display((ImageView) convertView.findViewById(R.id.img_1), entity.getPhoto());
		((TextView) convertView.findViewById(R.id.txt_content)).setText(entity.getPhoto_des());
		((TextView) convertView.findViewById(R.id.txt_zan)).setText(entity.getZan());
		// Whether "更多" shows is decided on the entity beforehand; this adapter only reflects it.
		convertView.findViewById(R.id.txt_more).setVisibility(entity.isShowMore() ? View.VISIBLE : View.GONE);
		View audio = convertView.findViewById(R.id.img_type);
		audio.setVisibility(StringUtils.isEmpty(entity.getAudio()) ? View.GONE : View.VISIBLE);
		// Listeners are set again on every bind, so a recycled row plays and posts the entity it
		// shows now, not the one it was built for.
		audio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bubbleSync.play(entity);
			}
		});
		convertView.findViewById(R.id.btn_top).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A ppid of "-1" is treated as still uploading, and nothing opens for it.
				if ("-1".equals(entity.getPpid())) {
					ToastUtils.show("还在上传中，请稍后操作！");
				} else if (topLeftNum <= 0) {
					ToastUtils.show("头条次数已用完");
				} else {
					// The headline screen gets the photo's ppid and its picture path.
					Intent intent = new Intent(activity, UpTopLineActivity.class);
					intent.putExtra("ppid", entity.getPpid());
					intent.putExtra("path", entity.getPhoto());
					activity.startActivity(intent);
				}
			}
		});
		return convertView;
	}
}
