/*
 * Fills FindRowAdapter's image, title and text for each item. A FindStarPetEntity gets its photo,
 * name and intro whatever the settings are; any other item is cast to CommendFrinedEntity. The
 * setters only store values that the next bind reads, so callers set them before the list shows or
 * notify afterwards.
 */
package com.lantenix.adapter.pet;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.FindStarPetEntity;
import com.lantenix.model.main.CommendFrinedEntity;

import java.util.List;

/**
 * 宠物列表(达宠、推荐、附近、搜索到的伙伴)：头像、宠物名，以及说明。说明默认是类型和关系；
 * setDisplayType(1) 时为距离(附近)，setMode(2) 时为主人昵称和类型(搜索)。setPid 给出列表所属的
 * 宠物，它自己那一行不显示关系。
 */
public class StarPetAdapter extends FindRowAdapter<Object> {

	int displayType;
	int mode;
	String pid;

	@SuppressWarnings("unchecked")
	public StarPetAdapter(Context context, List<?> items) {
		super(context, (List<Object>) items);
	}

	public StarPetAdapter(Fragment fragment, List<?> items) {
		// getActivity() is null while the fragment is not attached, so use this constructor only
		// from an attached fragment.
		this(fragment.getActivity(), items);
	}

	public void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	@Override
	protected void bind(int position, Object item, Row row) {
		if (item instanceof FindStarPetEntity) {
			FindStarPetEntity pet = (FindStarPetEntity) item;
			showImage(row.image, pet.getPhoto());
			row.title.setText(pet.getPetname());
			row.text.setText(pet.getIntro());
			return;
		}
		CommendFrinedEntity pet = (CommendFrinedEntity) item;
		showImage(row.image, pet.getAvatar());
		row.title.setText(pet.getPetname());
		// Order decides: displayType 1 wins over mode 2, so with both set the distance is shown.
		// The own-pet check runs only when neither holds.
		if (displayType == 1) {
			row.text.setText(pet.getDistance());
		} else if (mode == 2) {
			row.text.setText(pet.getNickname() + "  " + pet.getType_name());
		} else if (pet.getPid() != null && pet.getPid().equals(pid)) {
			row.text.setText(pet.getType_name());
		} else {
			row.text.setText(pet.getType_name() + "  " + (pet.getRltypename() == null ? "" : pet.getRltypename()));
		}
	}
}
