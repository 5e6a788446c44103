/*
 * Shows a paged feed of friend updates together with an empty-state view. onCreate binds the list
 * to DongtaiAdapter and requests page pageIndex of pageSize items through AtMessageApi. It then
 * attaches pull, item-click and empty-view click listeners, each given this activity.
 */
package com.lantenix.activity.main;

import android.os.Bundle;
import android.view.View;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.main.DongtaiAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.model.main.FriendDongtai;
import com.lantenix.net.api.AtMessageApi;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class FriendDongtaiActivity extends BaseActivity {

	@ViewInject(R.id.list_friend)
	CCListView listView;
	@ViewInject(R.id.empty_view)
	CCEmptyView emptyView;

	ArrayList<FriendDongtai> dongtais;
	DongtaiAdapter dongtaiAdapter;
	int pageIndex = 1;
	int pageSize = 10;

	/**
	 * After the base handling, shows the empty view with type 0. onDataRefresh does the same with
	 * type 2. Neither method hides the view again.
	 */
	@Override
	public void onDataLoaded() {
		super.onDataLoaded();
		emptyView.setType(0);
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDataRefresh() {
		super.onDataRefresh();
		emptyView.setType(2);
		emptyView.setVisibility(View.VISIBLE);
	}

	public void loadDongtai() {
		// The page values are sent as strings, and the DongtaiCallBack receives this activity.
		AtMessageApi
				.getInstance()
				.getDongtai(String.valueOf(pageIndex), String.valueOf(pageSize),
						new DongtaiCallBack(this), this).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_friend_dongtai);
		navBar = setupNavBar();
		navBar.setTitleText("伙伴动态");

		dongtais = new ArrayList<>();
		dongtaiAdapter = new DongtaiAdapter(this, dongtais);
		listView.setAdapter(dongtaiAdapter);

		navBar.setLogo(R.drawable.drop_back);

		loadDongtai();

		listView.setAbOnListViewListener(new DongtaiPullListener(this));

		listView.setOnItemClickListener(new DongtaiItemClickListener(this));

		emptyView.setOnClickListener(new DongtaiEmptyClickListener(this));
	}

}
