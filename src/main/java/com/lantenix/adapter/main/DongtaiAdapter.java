/*
 * Binds friends' posts into rows of avatar, pet name, time, text and an optional photo, loading
 * images through the shared ImageLoader instance. The text falls back to the photo description
 * when a post's content is null. No holder is used, so the row views are looked up on every bind.
 */
package com.lantenix.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.manager.ImageLoader;
import com.lantenix.model.main.FriendDongtai;

import java.util.ArrayList;

/**
 * Rows of the friends' posts: avatar, pet name, time, text and photo.
 */
public class DongtaiAdapter extends BaseAdapter {
	Context context;
	ArrayList<FriendDongtai> dongtais;

	public DongtaiAdapter(Context context, ArrayList<FriendDongtai> dongtais) {
		this.context = context;
		this.dongtais = dongtais;
	}

	@Override
	public int getCount() {
		return dongtais.size();
	}

	@Override
	public Object getItem(int position) {
		return dongtais.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.cell_friend_dongtai_item, parent, false);
		}
		FriendDongtai dongtai = dongtais.get(position);
		ImageLoader.getInstance().display((ImageView) convertView.findViewById(R.id.img_head), dongtai.getAvatar());
		((TextView) convertView.findViewById(R.id.txt_name)).setText(dongtai.getPetname());
		((TextView) convertView.findViewById(R.id.txt_time)).setText(dongtai.getDateline());
		((TextView) convertView.findViewById(R.id.txt_content)).setText(dongtai.getContent() != null ? dongtai.getContent() : dongtai.getPhoto_des());
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		// Hidden when the post has no photo address and shown otherwise, so a recycled row never
		// keeps the previous post's photo slot.
		image.setVisibility(dongtai.getPhoto() == null ? View.GONE : View.VISIBLE);
		// Loaded only when an address exists, matching the visibility check above.
		if (dongtai.getPhoto() != null) {
			ImageLoader.getInstance().display(image, dongtai.getPhoto());
		}
		return convertView;
	}
}
