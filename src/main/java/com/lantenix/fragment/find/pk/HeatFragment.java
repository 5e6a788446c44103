/*
 * Shows the entries of one PK as a pull-to-refresh grid, asking the server for stage "1" in pages
 * of 20 and opening SupportItPetActivity when an entry is tapped. onCreateView builds the grid,
 * its adapter and the shared myPkListEntities list. getPhoto loads a page for a pkid and remembers
 * that pkid. onRefresh reuses it, resetting page to 1 on a header pull or advancing it on a footer
 * pull. Page 1 replaces the list contents, later pages append, and a failed page above 1 steps
 * page back.
 */
package com.lantenix.fragment.find.pk;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.find.pk.MyPkListAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.find.pk.SupportItPetActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.find.pk.MyPkListEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.PkApi;
import com.lantenix.view.pullview.lib.OnRefreshListener;
import com.lantenix.view.pullview.lib.PullToRefreshGridView;

import java.util.ArrayList;

//人气PK
public class HeatFragment extends BaseFragment implements OnRefreshListener {
	/**
	 * heat
	 */
	private static final String PKSTEP = "1";

	/** 是否在去请求数据 */
	public boolean isRequest;
	PullToRefreshGridView mPullRefreshGrid;
	/**
	 * One-based page number sent with each request; besides its start value, only onRefresh and
	 * the failure callback change it.
	 */
	int page = 1;

	private GridView gridview;
	/** 数据 */
	ArrayList<MyPkListEntity> myPkListEntities;
	/**
	 * Last id passed to getPhoto; onRefresh sends it again, so it is null until getPhoto has run
	 * once.
	 */
	private String pkid;
	MyPkListAdapter adapter;

	private void initEvent() {
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid has no header row, so the tapped position indexes the list directly.
				MyPkListEntity entity = myPkListEntities.get(position);
				Intent intent = new Intent(getActivity(), SupportItPetActivity.class);
				intent.putExtra("meEntity", entity);
				startActivity(intent);
			}
		});
	}

	public void getPhoto(String pkid) {
		isRequest = true;
		this.pkid = pkid;
		NetRequest request = PkApi.getInstance().fetchPkList(pkid, PKSTEP, String.valueOf(page), "20",
				new JsonResponseListener() {

					@Override
					public void didSuccess(String requestTag, JSONObject data) {
						// The indicator is stopped before the result is checked, so it also stops
						// when the page comes back empty.
						mPullRefreshGrid.onRefreshComplete();
						String j = data.getString("data");
						ArrayList<MyPkListEntity> listEntities = (ArrayList<MyPkListEntity>) JSON.parseArray(j,
								MyPkListEntity.class);
						// A missing or empty page leaves both the entries and page untouched; on a
						// header pull this keeps the old list on screen, because the clear below
						// is never reached.
						if (listEntities == null || listEntities.isEmpty()) {

							return;
						}
						// Page 1 comes from a header pull or a first load, so its entries replace
						// the list instead of being appended.
						if (page == 1) {
							myPkListEntities.clear();
						}
						myPkListEntities.addAll(listEntities);
						adapter.notifyDataSetChanged();
					}

					@Override
					public void didFail(String requestTag, String errorMsg) {
						mPullRefreshGrid.onRefreshComplete();
						// Example: a footer pull moved page from 2 to 3 and the request failed, so
						// page returns to 2. Page 1 is never lowered to 0.
						if (page > 1) {
							page--;
						}
					}
				}, (BaseActivity) getActivity());
		RequestManager.getInstance().addRequest(request);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.layout_contestant_gridview, container, false);
		mPullRefreshGrid = (PullToRefreshGridView) view.findViewById(R.id.pull_refresh_grid);
		mPullRefreshGrid.setOnRefreshListener(this);
		gridview = mPullRefreshGrid.getRefreshableView();
		myPkListEntities = new ArrayList<MyPkListEntity>();
		adapter = new MyPkListAdapter(getActivity(), myPkListEntities);
		// This grid passes true, while RematFragment builds the same adapter with false.
		adapter.setSupportMode(true);
		gridview.setAdapter(adapter);
		initEvent();
		return view;
	}

	@Override
	public void onRefresh() {
		if (mPullRefreshGrid.isHeaderShown()) {
			page = 1;

		} else if (mPullRefreshGrid.isFooterShown()) {
			// Page advances even if the previous request returned nothing; a failed one has
			// stepped it back.
			page++;
		}
		getPhoto(pkid);
	}
}
