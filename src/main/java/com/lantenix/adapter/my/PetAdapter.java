/*
 * Shows each DBPetEntity's photo, name and a description line chosen by mode, loading photos
 * through the shared ImageLoader.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.manager.ImageLoader;

import java.util.ArrayList;

/**
 * A user's pets: photo, name, and in mode 0 (the user's own list) the kind of pet, in any other
 * mode the pet's relation to the viewer.
 */
public class PetAdapter extends BaseAdapter {

	ArrayList<DBPetEntity> pets;
	LayoutInflater inflater;
	/**
	 * Defaults to 0, so the kind of pet is shown until setMode picks another value. Visible rows
	 * only change after the list is refreshed.
	 */
	int mode;

	public PetAdapter(Context context, ArrayList<DBPetEntity> pets) {
		this.pets = pets;
		this.inflater = LayoutInflater.from(context);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public int getCount() {
		return pets.size();
	}

	@Override
	public Object getItem(int position) {
		return pets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_my_pet, parent, false);
		}
		DBPetEntity pet = pets.get(position);
		// A fixed suffix is appended to the photo address before loading. A null photo gives the
		// string "null" followed by the suffix.
		ImageLoader.getInstance().display((ImageView) convertView.findViewById(R.id.my_pet_photo), pet.getPhoto() + "-100-100-c.jpg");
		((TextView) convertView.findViewById(R.id.my_pet_name)).setText(pet.getPetname());
		((TextView) convertView.findViewById(R.id.my_pet_des)).setText(mode == 0 ? pet.getType_name() : pet.getRltypename());
		return convertView;
	}
}
