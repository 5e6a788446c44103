/*
 * Lists the pets a home card can be bound to, each with photo and name, and marks those flagged
 * isChoose.
 */
package com.lantenix.adapter.find.homecard;

import android.content.Context;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.db.model.DBPetEntity;

import java.util.List;

/**
 * 回家卡可绑定的宠物：头像、名字，选中的标出
 */
public class PetAdapter extends FindRowAdapter<DBPetEntity> {

	public PetAdapter(Context context, List<DBPetEntity> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, DBPetEntity item, Row row) {
		showImage(row.image, item.getPhoto());
		row.title.setText(item.getPetname());
		// Empty text for pets that are not chosen clears marks left on recycled rows.
		row.text.setText(item.isChoose ? "已选" : "");
	}
}
