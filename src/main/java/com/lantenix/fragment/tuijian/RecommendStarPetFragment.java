/*
 * Loads recommendation entries of list type "7" into a non-paging list through StarPetAdapter,
 * falling back to an empty view that retries on tap. update starts the first load once;
 * onCreateView must have run before, since it creates mLists and the adapter that initDatas
 * refills and refreshes.
 */
package com.lantenix.fragment.tuijian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.pet.StarPetAdapter;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.model.main.CommendFrinedEntity;
import com.lantenix.net.api.AddFriendRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class RecommendStarPetFragment extends BaseFragment {

	@ViewInject(R.id.list_star_pets)
	CCListView list_star_pets;
	/**
	 * Shared by reference with the adapter, so it is cleared and refilled in place.
	 */
	ArrayList<CommendFrinedEntity> mLists;
	StarPetAdapter adapter;
	String limit = "10";
	/**
	 * Set after the first update so later calls do not reload.
	 */
	boolean mIsUpdate = false;
	@ViewInject(R.id.empty_view)
	CCEmptyView empty_view;

	@Override
	public void doNetEmpty() {
		super.doNetEmpty();
		// Type 0 marks a network failure and is retried on tap.
		empty_view.setType(0);
		empty_view.setVisibility(View.VISIBLE);
	}

	@Override
	public void doNoData() {
		super.doNoData();
		// Type 2 marks an empty result and is retried on tap.
		empty_view.setType(2);
		empty_view.setVisibility(View.VISIBLE);
	}

	public void initDatas() {
		// Only a NET_ERROR failure shows the network empty view.
		AddFriendRequest.getInstance().getRecommendList("7", limit, "","",new JsonResponseListener() {
			@Override
			public void didFail(String tag, String error) {
				if (error.equals("NET_ERROR")) {
					doNetEmpty();
				}
			}
			@Override
			public void didSuccess(String tag, JSONObject reposone) {
				String data = reposone.getString("data");
				ArrayList<CommendFrinedEntity> cmdFriendsEntity = (ArrayList<CommendFrinedEntity>) JSON
						.parseArray(data, CommendFrinedEntity.class);
				// A null or empty result shows the no-data view but keeps any earlier entries in
				// mLists.
				if(cmdFriendsEntity == null || cmdFriendsEntity.isEmpty()){
					doNoData();
				}else{
					mLists.clear();
					mLists.addAll(cmdFriendsEntity);
					empty_view.setVisibility(View.GONE);
				}
				adapter.notifyDataSetChanged();
			}
		}, RecommendStarPetFragment.this).execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = setAbContentView(inflater, R.layout.fragment_recomment_starpet);
		mLists = new ArrayList<CommendFrinedEntity>();
		adapter = new StarPetAdapter(this, mLists);
		list_star_pets.setAdapter(adapter);
		list_star_pets.setPullLoadEnable(false);
		list_star_pets.setPullRefreshEnable(false);
		empty_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Either empty type reloads on tap.
				if(empty_view.getType() == 2){
					initDatas();
				}
				if(empty_view.getType() == 0){
					initDatas();
				}
			}
		});
		return v;
	}

	@Override
	public void update(Object data) {
		super.update(data);
		if(!mIsUpdate){
			initDatas();
		}
		mIsUpdate = true;
	}
}
