/*
 * Shows a paged list of featured cameras and pets, sharing two lists with a FindStarAdapter.
 * initDatas sends limit and page: page 1 replaces both lists, and later pages only append pets.
 * The pull listener moves page, while the first update call, or a later resume, loads page 1 if
 * either list is empty. onCreateView must create the lists before any load, since success writes
 * into them.
 */
package com.lantenix.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.find.FindStarAdapter;
import com.lantenix.activity.find.CamerramanActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.model.find.FindStarCamraEntity;
import com.lantenix.model.find.FindStarPetEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.api.ApiRequest;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class FindStarFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	BaseAdapter adapter;
	@ViewInject(R.id.list_star)
	ListView list_star;

	/**
	 * Pages start at 1, and limit is the item count per request; both are sent as strings, e.g.
	 * "5" and "1".
	 */
	int page = 1;
	int limit = 5;
	ArrayList<FindStarCamraEntity> mCameras;
	ArrayList<FindStarPetEntity> mPets;
	boolean mIsUpdate = false;

	public PullListener abListListener = new PullListener() {

		@Override
		public void onRefresh() {
			// Refresh resets to page 1; load more advances to the next page.
			page = 1;
			initDatas();
		}

		@Override
		public void onLoadMore() {
			// page is raised before the request, so didSuccess sees the new value and takes the
			// append branch.
			page++;
			initDatas();
		}

	};

	/**
	 * Appends pets parsed from the "dc" array; a null object or an empty array adds nothing.
	 */
	final void parseDCJson(JSONObject jSONObject) {
		if (null != jSONObject) {

			String mJsonString = jSONObject.getString("dc");
		
			ArrayList<FindStarPetEntity> mPetTemps = (ArrayList<FindStarPetEntity>) JSON
					.parseArray(mJsonString, FindStarPetEntity.class);
			if (null != mPetTemps && !mPetTemps.isEmpty()) {
				try {
					mPets.addAll(mPetTemps);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void initDatas() {
		ApiRequest.getInstance().request(limit + "", page + "", new JsonResponseListener() {

			@Override
			public void didSuccess(String url, JSONObject obj) {
				JSONObject jSONObject = obj.getJSONObject("data");
				// A refresh after three pages clears both lists, then refills cameras from
				// "camera" and pets from "dc". Cameras come only with page 1.
				if (page == 1) {
					mCameras.clear();
					mPets.clear();
					if (null != jSONObject) {

						String mJsonString = jSONObject.getString("camera");
						ArrayList<FindStarCamraEntity> mCameraTemps = (ArrayList<FindStarCamraEntity>) JSON
								.parseArray(mJsonString,
										FindStarCamraEntity.class);
						if (null != mCameraTemps && !mCameraTemps.isEmpty()) {
							mCameras.addAll(mCameraTemps);

						}

						parseDCJson(jSONObject);

					}

				} else {
					parseDCJson(jSONObject);
				}

				// Runs for both branches, and also when "data" is missing.
				adapter.notifyDataSetChanged();

			}

			@Override
			public void didFail(String url, String msg) {
			}
		}, this).execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = setAbContentView(inflater, R.layout.fragment_find_star);
		mPets = new ArrayList<FindStarPetEntity>();
		mCameras = new ArrayList<FindStarCamraEntity>();
		adapter = new FindStarAdapter(this, inflater, mPets, mCameras);
		list_star.setAdapter(adapter);
		list_star.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// Only the first row reacts; it opens the camera list screen.
		if (position == 0) {
			Intent intent = new Intent(getActivity(), CamerramanActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// mIsUpdate is set only by update, so resume reloads only after update has run once and
		// either list is empty.
		if (mIsUpdate) {
			if (mCameras.size() <= 0 || mPets.size() <= 0) {
				page = 1;
				initDatas();
			}
		}

	}

	@Override
	public void update(Object data) {
		super.update(data);
		// Only the first update call can load. The null checks skip loading when update arrives
		// before onCreateView has created the lists, but the flag is still set.
		if (!mIsUpdate) {
			if (null != mCameras && null != mPets && (mCameras.size() <= 0
					|| mPets.size() <= 0)) {
				page = 1;
				initDatas();
			}
		}

		mIsUpdate = true;
	}

}
