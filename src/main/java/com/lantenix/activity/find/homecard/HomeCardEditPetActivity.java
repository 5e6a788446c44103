/*
 * Lets the user choose which of their pets a home card identifies. The list starts from the
 * current user's pets, with the pet named by the intent's "pid" extra marked as chosen. A tap
 * marks exactly one pet, confirm sends the card and the chosen pet's id to the bind-pet API, and
 * cancel closes the screen. The selection lives in each entity's choose flag, which the adapter
 * reads.
 */
package com.lantenix.activity.find.homecard;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.find.homecard.PetAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.UserManager;
import com.lantenix.net.api.HomeCardApi;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 修改绑定宠物
 */
public class HomeCardEditPetActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	@ViewInject(R.id.title) TextView titleText;
	@ViewInject(R.id.jump) Button cancelButton;
	@ViewInject(R.id.recognize) Button confirmButton;
	@ViewInject(R.id.list) ListView petListView;
	
	/**
	 * Holds the entity objects returned by getPetList, not copies, so setting choose flags changes
	 * those objects.
	 */
	ArrayList<DBPetEntity> petList;
	PetAdapter petAdapter;
	
	/**
	 * 回家卡标识宠物
	 */
	public void recognizePet(String card, String pid){
		HomeCardApi.getInstance().bindPet(card, pid, new RecognizePetCallback(this), this).send();
	}
	
	/**
	 * 选中宠物
	 * @param pid - 宠物ID
	 */
	public void selectPet(String pid) {
		if (!StringUtils.isEmpty(pid)) {
			for (DBPetEntity pet : petList) {
				if (pet.getPid().equals(pid)) {
					pet.setChoose(true);
					continue;
				}
				pet.setChoose(false);
			}
		}
	}
	
	/**
	 * Returns the first entity with isChoose set, or null when none is chosen, which
	 * onRecognizeClick treats as "nothing selected".
	 */
	public DBPetEntity getChosenPet() {
		for (DBPetEntity pet : petList) {
			if (pet.isChoose) {
				return pet;
			}
		}
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recognize:// 确认绑定
			onRecognizeClick(v);
			break;
		case R.id.jump:// 取消
			onJumpClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_recommend_pet);
		// The layout is set with setContentView rather than setContentLayout, so the @ViewInject
		// fields are injected explicitly here.
		ViewUtils.inject(this);
		titleText.setText("修改绑定宠物");
		cancelButton.setText("取消");
		confirmButton.setText("确定");
		petList = new ArrayList<DBPetEntity>();
		petList.addAll(UserManager.getInstance().getCurrentUser().getPetList());
		selectPet(getIntent().getStringExtra("pid"));
		petAdapter = new PetAdapter(HomeCardEditPetActivity.this, petList);
		petListView.setAdapter(petAdapter);
		
		petListView.setOnItemClickListener(this);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DBPetEntity pet = petList.get(position);
		// The tapped pet is flagged before the loop, and the loop clears every other entity by
		// equals, so exactly one stays chosen.
		pet.setChoose(true);
		for (DBPetEntity item : petList) {
			if (!item.equals(pet)) {
				item.setChoose(false);
			}
		}
		petAdapter.notifyDataSetChanged();
	}

	/**
	 * 跳过
	 */
	public void onJumpClick(View v) {
		finish();
	}

	/**
	 * 标识宠物
	 */
	public void onRecognizeClick(View v) {
		DBPetEntity chosenPet = getChosenPet();
		if (chosenPet == null) {
			ToastUtils.show("请选择一个宠物");
		} else {
			// The card id comes from the intent's "card" extra, and the pet id from the current
			// selection.
			recognizePet(getIntent().getStringExtra("card"), chosenPet.getPid());
		}
	}
}
