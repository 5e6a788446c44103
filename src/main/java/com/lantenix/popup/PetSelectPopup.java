/*
 * Shows pet names in a list inside a popup and reports the tapped pet. The constructor builds one
 * name per entity, in the same order as pets, so a list position maps straight back to that pet.
 * The popup takes the anchor's width once the anchor has been laid out. The listener is read at
 * tap time, so it may be set after construction.
 */
package com.lantenix.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lantenix.db.model.DBPetEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择宠物的下拉框：列出宠物名，点中的交给 OnPetSelectedListener 后关闭。
 */
public class PetSelectPopup extends PopupWindow {

	public interface OnPetSelectedListener {
		void onPetSelected(DBPetEntity pet);
	}

	OnPetSelectedListener onPetSelectedListener;

	public PetSelectPopup(View anchor, Activity activity, final List<DBPetEntity> pets) {
		super(activity);
		List<String> names = new ArrayList<String>();
		for (DBPetEntity pet : pets) {
			// Names are added in the order of pets, which keeps row index and list index equal.
			names.add(pet.getPetname());
		}
		ListView list = new ListView(activity);
		list.setBackgroundColor(Color.WHITE);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (onPetSelectedListener != null) {
					// For example, a tap on row 1 delivers pets.get(1); pets is final so this
					// anonymous handler can read it.
					onPetSelectedListener.onPetSelected(pets.get(position));
				}
				dismiss();
			}
		});
		setContentView(list);
		// Before layout the anchor's width is 0, so the popup falls back to wrapping its content.
		setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
	}

	public void setOnPetSelectedListener(OnPetSelectedListener onPetSelectedListener) {
		this.onPetSelectedListener = onPetSelectedListener;
	}
}
