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
import com.lantenix.manager.XLocationMannager;
import com.lantenix.model.main.CommendFrinedEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.api.AddFriendRequest;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * Pages through nearby recommendations. page always holds the next page to request, starting at 1.
 */
public class RecommendNearFragment extends BaseFragment {

	@ViewInject(R.id.list_star_pets)
	CCListView list_star_pets;
	StarPetAdapter adapter;

	ArrayList<CommendFrinedEntity> mLists;

	int limit = 10;
	int page = 1;
	int total = 0;

	boolean mIsUpdate = false;

	@ViewInject(R.id.empty_view)
	CCEmptyView empty_view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View contentView = setAbContentView(inflater, R.layout.fragment_recomment_starpet);

		mLists = new ArrayList<CommendFrinedEntity>();
		adapter = new StarPetAdapter(this, mLists);

		adapter.setDisplayType(1);

		list_star_pets.setAdapter(adapter);

		XLocationMannager.getInstance().starLocalClient();

		list_star_pets.setAbOnListViewListener(new PullListener() {

			@Override
			public void onRefresh() {
				// Refresh restarts from page 1, and didSuccess clears the list when page is 1.
				// Load-more reuses the current page value.
				page = 1;
				initDatas();
			}

			@Override
			public void onLoadMore() {
				initDatas();
			}
		});
		empty_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (empty_view.getType() == 2) {
					initDatas();
				}

				if (empty_view.getType() == 0) {
					initDatas();
				}
			}
		});
		return contentView;
	}

	public void initDatas() {
		AddFriendRequest.getInstance().request("8", "" + limit, "", "" + page, new JsonResponseListener() {

			@Override
			public void didSuccess(String error_code, JSONObject json) {
				JSONObject object = json.getJSONObject("data");
				// This clear happens before the response is checked, so an empty first page also
				// empties the list and then shows no-data.
				if (page == 1) {
					mLists.clear();
				}

				total = object.getIntValue("count");

				ArrayList<CommendFrinedEntity> datas = (ArrayList<CommendFrinedEntity>) JSON.parseArray(object.getString("list"), CommendFrinedEntity.class);
				if (datas != null && !datas.isEmpty()) {
					empty_view.setVisibility(View.GONE);
					// page advances only when items arrive. An empty later page leaves it
					// unchanged, so the next load-more asks for the same page again.
					page++;
					mLists.addAll(datas);

				} else {
					if (page == 1) {
						doNoData();
					}
				}
				list_star_pets.onRefreshComplete();
				// Gets the already advanced page. After loading page 1, this passes 2 along with
				// count and limit 10.
				list_star_pets.onLoadComplete(page, total, limit);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void didFail(String error_code, String error_msg) {
				list_star_pets.onRefreshComplete();
				list_star_pets.onRefreshComplete();
				if (error_msg.equals("NET_ERROR")) {
					// The network empty view appears only if nothing is shown yet. A failed
					// load-more keeps the existing rows.
					if (page == 1 && mLists.isEmpty()) {
						doNetEmpty();
					}
				}
			}
		}, this).execute();
	}

	@Override
	public void doNoData() {
		super.doNoData();

		empty_view.setType(2);
		empty_view.setVisibility(View.VISIBLE);
	}

	@Override
	public void doNetEmpty() {
		super.doNetEmpty();
		empty_view.setType(0);
		empty_view.setVisibility(View.VISIBLE);
	}

	@Override
	public void update(Object obj) {
		super.update(obj);

		// Loads once, on the first update(), and never reloads even if that load failed.
		if (!mIsUpdate) {
			initDatas();
		}
		mIsUpdate = true;
	}

}
