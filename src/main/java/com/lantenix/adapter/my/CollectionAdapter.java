/*
 * Binds collected posts into swipeable rows, loading pictures through the BitmapUtils passed in.
 * The like button is shown only on the row the SwipeListView reports open, and that is decided at
 * bind time. Button clicks go to CollectionActivity.praise, so setActivity must be called before
 * any button is pressed.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.activity.my.CollectionActivity;
import com.lantenix.model.MainEntity;
import com.lantenix.view.swipe.SwipeListView;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * The collected posts: picture, text and likes; the row that was swiped open shows its like
 * button, which likes or unlikes the post and closes the row.
 */
public class CollectionAdapter extends BaseAdapter {

	Context context;
	ArrayList<MainEntity> entities;
	BitmapUtils bitmapUtils;
	SwipeListView listView;
	CollectionActivity activity;

	public CollectionAdapter(Context context, ArrayList<MainEntity> entities, BitmapUtils bitmapUtils, SwipeListView listView) {
		this.context = context;
		this.entities = entities;
		this.bitmapUtils = bitmapUtils;
		this.listView = listView;
	}

	public void setActivity(CollectionActivity activity) {
		this.activity = activity;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.cell_collection_item, parent, false);
		}
		MainEntity entity = entities.get(position);
		((TextView) convertView.findViewById(R.id.txt_content)).setText(entity.getPhoto_des());
		((TextView) convertView.findViewById(R.id.txt_zan)).setText(entity.getZan());
		bitmapUtils.display((ImageView) convertView.findViewById(R.id.img_1), entity.getPhoto());
		Button praise = (Button) convertView.findViewById(R.id.btn_praise);
		// Only the string "1" counts as liked; any other value, null included, shows 赞.
		praise.setText("1".equals(entity.getIszan()) ? "取消赞" : "赞");
		// Visibility is set both ways on every bind because a recycled row may have been the open
		// one.
		praise.setVisibility(listView.getOpenedPosition() == position ? View.VISIBLE : View.GONE);
		praise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The open row closes first, then the screen receives the position captured when
				// this row was bound.
				listView.closeOpenedItems();
				activity.praise(position);
			}
		});
		return convertView;
	}
}
