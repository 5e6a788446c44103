/*
 * Shows supporting friends as grid cells with avatar, name and type name; taps on the avatar go to
 * the listener given by setListener.
 */
package com.lantenix.adapter.find.pk;

import android.content.Context;
import android.view.View;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.pk.QingqiFriendsEntity;

import java.util.List;

/**
 * 支持这条参赛的伙伴：头像和名字，点击交给 setListener 给的监听
 */
public class FriendsGridAdapter extends FindRowAdapter<QingqiFriendsEntity> {

	View.OnClickListener listener;

	public void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	public FriendsGridAdapter(Context context, List<QingqiFriendsEntity> items) {
		super(context, items, com.lantenix.R.layout.cell_find_grid);
	}

	@Override
	protected void bind(int position, QingqiFriendsEntity item, Row row) {
		showImage(row.image, item.getAvatar());
		row.title.setText(item.getDisname());
		row.text.setText(item.getTypename());
		// Set on every bind, so a listener given later affects only cells bound after it, and a
		// null listener removes the click.
		row.image.setOnClickListener(listener);
	}
}
