/*
 * Shows two sections in one list: a title row at 0, app users at 1 to u, a second title at u+1,
 * and then the weibo friends to invite, where u is the number of users. getItem maps positions
 * back into the two lists and returns null for titles, and that null is what makes getItemViewType
 * choose the plain text layout. Each invite row carries a selection mark tagged with the friend's
 * index, so the mark can be found by its tag.
 */
package com.lantenix.adapter.friend;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.manager.ImageLoader;
import com.lantenix.model.main.CommendFrinedEntity;
import com.lantenix.model.main.SinaEntity;

import java.util.ArrayList;

/**
 * The weibo page: a title row, the weibo friends who already use the app, a second title row and
 * then the weibo friends to invite, each with a choose mark tagged "tag" plus its index.
 */
public class SinaFriendAdapter extends BaseAdapter {
	LayoutInflater inflater;
	ArrayList<CommendFrinedEntity> users;
	ArrayList<SinaEntity> sinas;
	Fragment fragment;

	public SinaFriendAdapter(LayoutInflater inflater, ArrayList<CommendFrinedEntity> users,
			ArrayList<SinaEntity> sinas, Fragment fragment) {
		this.inflater = inflater;
		this.users = users;
		this.sinas = sinas;
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// Two extra rows for the section titles; with 3 users and 4 friends the count is 9.
		return users.size() + sinas.size() + 2;
	}

	@Override
	public Object getItem(int position) {
		if (position == 0 || position == users.size() + 1) {
			return null;
		}
		// Example with 3 users: positions 1 to 3 give users 0 to 2, position 4 is the second
		// title, and position 5 gives friend 0 (5 - 3 - 2).
		return position <= users.size() ? users.get(position - 1) : sinas.get(position - users.size() - 2);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is a title row and type 1 is a person row; declaring two types keeps the list
		// from handing a title view back for a person row, or the reverse.
		return getItem(position) == null ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == 0) {
			TextView title = (TextView) (convertView != null ? convertView
					: inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
			title.setText(position == 0 ? "已在使用的微博好友" : "邀请微博好友");
			return title;
		}
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_recommend_item, parent, false);
		}
		ImageView head = (ImageView) convertView.findViewById(R.id.img_head);
		TextView name = (TextView) convertView.findViewById(R.id.txt_name);
		ImageView choose = (ImageView) convertView.findViewById(R.id.img_choose);
		if (position <= users.size()) {
			CommendFrinedEntity user = users.get(position - 1);
			head.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().display(head, user.getAvatar());
			name.setText(user.getNickname());
			choose.setVisibility(View.GONE);
			// Cleared so a recycled invite row that is reused for a user no longer carries an
			// index tag.
			choose.setTag(null);
		} else {
			int index = position - users.size() - 2;
			SinaEntity sina = sinas.get(index);
			head.setVisibility(View.GONE);
			name.setText(sina.name);
			choose.setVisibility(View.VISIBLE);
			choose.setTag("tag" + index);
			choose.setSelected(sina.isChoose);
		}
		return convertView;
	}
}
