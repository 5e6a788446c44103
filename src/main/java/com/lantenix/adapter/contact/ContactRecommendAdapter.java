/*
 * Flattens two lists into one. Row 0 is a title, rows 1 to users.size() are users, and row
 * users.size()+1 is a second title. The remaining rows map to contacts from index 0. getItem gives
 * null for both title rows, and getItemViewType uses that null to pick the title layout, so every
 * branch rests on this position arithmetic.
 */
package com.lantenix.adapter.contact;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.manager.ImageLoader;
import com.lantenix.model.ContactEntity;
import com.lantenix.model.main.CommendFrinedEntity;

import java.util.ArrayList;

/**
 * The contacts page: a title row, the contacts who already use the app, a second title row and
 * then the contacts to invite, each with a choose mark tagged "tag" plus its index.
 */
public class ContactRecommendAdapter extends BaseAdapter {
	LayoutInflater inflater;
	ArrayList<CommendFrinedEntity> users;
	ArrayList<ContactEntity> contacts;
	Fragment fragment;
	/**
	 * Contacts taken off the invite list because they already use the app.
	 */
	public ArrayList<ContactEntity> removedContacts = new ArrayList<ContactEntity>();

	public ContactRecommendAdapter(LayoutInflater inflater, ArrayList<CommendFrinedEntity> users,
			ArrayList<ContactEntity> contacts, Fragment fragment) {
		this.inflater = inflater;
		this.users = users;
		this.contacts = contacts;
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// The +2 counts the two title rows, which show even when a list is empty: with no users,
		// rows 0 and 1 are both titles.
		return users.size() + contacts.size() + 2;
	}

	@Override
	public Object getItem(int position) {
		if (position == 0 || position == users.size() + 1) {
			return null;
		}
		// Example with 3 users and 5 contacts (10 rows): row 2 is users.get(1), row 4 is the
		// second title, row 5 is contacts.get(0) and row 9 is contacts.get(4).
		return position <= users.size() ? users.get(position - 1) : contacts.get(position - users.size() - 2);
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
		// A row is a title exactly when getItem gives null, so a null entry in either list would
		// also be drawn as a title.
		return getItem(position) == null ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == 0) {
			// The root of simple_list_item_1 is its TextView, so a recycled title view is cast and
			// reused directly.
			TextView title = (TextView) (convertView != null ? convertView
					: inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
			// Position 0 is the first title; the only other title row is the invite title.
			title.setText(position == 0 ? "已在使用的通讯录好友" : "邀请通讯录好友");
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
			// User rows hide the choose mark and clear its tag, so a recycled contact row leaves
			// no stale tag for a lookup to find.
			choose.setVisibility(View.GONE);
			choose.setTag(null);
		} else {
			int index = position - users.size() - 2;
			ContactEntity contact = contacts.get(index);
			head.setVisibility(View.GONE);
			name.setText(contact.name + " " + contact.mobilephone);
			choose.setVisibility(View.VISIBLE);
			// The tag carries the contact index, not the row position: in the example above, row 5
			// gets "tag0".
			choose.setTag("tag" + index);
			// The selected state follows contact.isChoose on every bind, so the mark tracks the
			// model after scrolling.
			choose.setSelected(contact.isChoose);
		}
		return convertView;
	}
}
