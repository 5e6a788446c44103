/*
 * Shows the available home-card types in a grid, with a banner above it. Types are fetched from
 * HomeCardApi into cardTypes, which the grid adapter displays. Tapping a type opens the detail
 * screen with only the tapped position, and that screen reads this activity's cardTypes to find
 * the type.
 */
package com.lantenix.activity.find.homecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.find.homecard.CardTypeAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.model.find.homecard.PetTypeEntity;
import com.lantenix.net.api.HomeCardApi;
import com.lantenix.view.CCSlidingPlayView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 领取回家卡
 */
public class HomeCardGetActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@ViewInject(R.id.gridview) GridView gridView;
	@ViewInject(R.id.view_pager) CCSlidingPlayView slidingPlayView;
	/**
	 * Public because HomeCardGetDetailActivity looks this activity up and indexes this list by the
	 * passed position.
	 */
	public ArrayList<PetTypeEntity> cardTypes;
	BaseAdapter cardTypeAdapter;

	/**
	 * 加载回家卡类别可选信息
	 */
	public void loadCardTypes() {
		HomeCardApi.getInstance().getCardTypes(new CardTypesCallback(this), this).send();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_find_homecard_get);
		navBar = super.setupNavBar();
		navBar.setTitleText("领取回家卡");
		navBar.setLogo(R.drawable.drop_back);
		cardTypes = new ArrayList<PetTypeEntity>();
		// The adapter keeps this same list, so it must be filled in place for the grid to show the
		// loaded types.
		cardTypeAdapter = new CardTypeAdapter(HomeCardGetActivity.this, cardTypes); // 绑定适配器
		gridView.setAdapter(cardTypeAdapter);
		gridView.setOnItemClickListener(this);
		loadSlidingImages("homecard", slidingPlayView, false, 0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent detail = new Intent(this, HomeCardGetDetailActivity.class);
		detail.putExtra("position", position);
		startActivity(detail);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Types are fetched only while the list is empty, so returning to the screen after a
		// successful load does not request them again.
		if (cardTypes.isEmpty()) {
			loadCardTypes();
		}
	}
}
