/*
 * Binds friends into rows of avatar, nickname and pet name with a checkbox, and records picks in
 * selectedMap keyed by position. toggle adds or removes a pick and redraws the list, and getView
 * reads the map to check each box; the checkbox is hidden when type is msg. Because picks are
 * keyed by position, they stay correct only while the friends list keeps its order.
 */
package com.lantenix.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.manager.ImageLoader;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.main.FriendsEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Friend rows with avatar, nickname and pet name. Outside the "msg" type a row can be picked;
 * the picked friends are kept in selectedMap by position.
 */
public class FriendAdapter extends BaseAdapter {
	Context context;
	ArrayList<FriendsEntity> friends;
	String type;
	/**
	 * Public so callers can read the picked friends; each value is the entity that was at that
	 * position when it was picked.
	 */
	public HashMap<Integer, BaseEntity> selectedMap = new HashMap<Integer, BaseEntity>();

	public FriendAdapter(Context context, ArrayList<FriendsEntity> friends) {
		this.context = context;
		this.friends = friends;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/**
	 * Picks the friend at position, or drops it when it is already picked.
	 */
	public void toggle(int position) {
		// Example: toggling position 2 twice leaves no key 2 in the map; each call redraws the
		// list so the checkbox follows.
		if (selectedMap.containsKey(position)) {
			selectedMap.remove(position);
		} else {
			selectedMap.put(position, friends.get(position));
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.cell_friend_list_item, parent, false);
		}
		FriendsEntity friend = friends.get(position);
		ImageLoader.getInstance().display((ImageView) convertView.findViewById(R.id.img_head), friend.getAvatar());
		((TextView) convertView.findViewById(R.id.txt_nickname)).setText(friend.getNickname());
		((TextView) convertView.findViewById(R.id.txt_name)).setText(friend.getPetname());
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
		checkBox.setVisibility("msg".equals(type) ? View.GONE : View.VISIBLE);
		// Set on every bind because a recycled row would otherwise keep the check state of the
		// position it showed before.
		checkBox.setChecked(selectedMap.containsKey(position));
		return convertView;
	}
}
