/*
 * Builds the Star list with one photographer summary row ahead of the pet rows: position 0 maps to
 * the whole photographer list and position n maps to pets[n-1].
 */
package com.lantenix.adapter.find;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.lantenix.model.find.FindStarCamraEntity;
import com.lantenix.model.find.FindStarPetEntity;

import java.util.List;

/**
 * 发现页 Star：第一行是摄影师(第一位摄影师的头像和人数，点开摄影师列表)，其后每行一只达宠。
 */
public class FindStarAdapter extends FindRowAdapter<Object> {

	final Fragment fragment;
	final List<FindStarPetEntity> pets;
	final List<FindStarCamraEntity> cameras;

	public FindStarAdapter(Fragment fragment, LayoutInflater inflater, List<FindStarPetEntity> pets,
			List<FindStarCamraEntity> cameras) {
		// A null item list is passed because getCount and getItem are overridden here to read pets
		// and cameras instead.
		super(inflater.getContext(), null);
		this.fragment = fragment;
		this.pets = pets;
		this.cameras = cameras;
	}

	@Override
	public int getCount() {
		return 1 + pets.size();
	}

	@Override
	public Object getItem(int position) {
		return position == 0 ? cameras : pets.get(position - 1);
	}

	@Override
	protected void bind(int position, Object item, Row row) {
		// An identity check against the photographer list picks out the summary row; when that
		// list is empty there is no avatar address, so showImage clears the image.
		if (item == cameras) {
			showImage(row.image, cameras.isEmpty() ? null : cameras.get(0).getAvartar());
			row.title.setText("摄影师");
			row.text.setText(cameras.size() + "位摄影师");
		} else {
			FindStarPetEntity pet = (FindStarPetEntity) item;
			showImage(row.image, pet.getPhoto());
			row.title.setText(pet.getPetname());
			row.text.setText(pet.getIntro());
		}
	}
}
