/*
 * Shows the entries of one PK as a pull-to-refresh grid, asking the server for stage "2" in pages
 * of 20 and opening SupportItPetActivity for a tapped entry. onCreateView prepares the grid, the
 * adapter and the list they share. getPhoto fetches the current page for a pkid and stores that
 * pkid for later pulls. onRefresh picks page 1 on a header pull or the next page on a footer pull
 * before calling getPhoto again. Successful page 1 results replace the list and later pages are
 * appended.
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

//复赛PK
public class RematFragment extends BaseFragment implements OnRefreshListener {
	/**
	 * remat
	 */
	private static final String PKSTEP = "2";

	/** 是否在去请求数据 */
	public boolean isRequest;
	PullToRefreshGridView mPullRefreshGrid;
	/**
	 * Page number sent to the server, starting at 1; a failed later page is stepped back by the
	 * failure callback.
	 */
	int page = 1;

	private GridView gridview;
	/** 数据 */
	ArrayList<MyPkListEntity> myPkListEntities;
	/**
	 * Stored by getPhoto and reused by onRefresh, so pulls before the first getPhoto call send a
	 * null id.
	 */
	private String pkid;
	MyPkListAdapter adapter;

	private void initEvent() {
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// No header row sits in this grid, so the position maps straight onto
				// myPkListEntities.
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
						// Stopping the indicator first means it also stops on the early return for
						// an empty page.
						mPullRefreshGrid.onRefreshComplete();
						String j = data.getString("data");
						ArrayList<MyPkListEntity> listEntities = (ArrayList<MyPkListEntity>) JSON.parseArray(j,
								MyPkListEntity.class);
						// Nothing changes on an empty or unparsable page: a header pull then
						// leaves the previous entries showing, and page keeps its value.
						if (listEntities == null || listEntities.isEmpty()) {

							return;
						}
						// Only page 1 clears the list, so a footer pull adds to what is already
						// shown.
						if (page == 1) {
							myPkListEntities.clear();
						}
						myPkListEntities.addAll(listEntities);
						adapter.notifyDataSetChanged();
					}

					@Override
					public void didFail(String requestTag, String errorMsg) {
						mPullRefreshGrid.onRefreshComplete();
						// Example: page 4 fails and page goes back to 3, so the next footer pull
						// asks for 4 again; page never drops below 1.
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
		// The root view comes from the inherited setAbContentView, and the grid must be looked up
		// inside it before listeners and the adapter are attached.
		View view = setAbContentView(inflater, R.layout.layout_contestant_gridview, container, false);
		mPullRefreshGrid = (PullToRefreshGridView) view.findViewById(R.id.pull_refresh_grid);
		mPullRefreshGrid.setOnRefreshListener(this);
		gridview = mPullRefreshGrid.getRefreshableView();
		myPkListEntities = new ArrayList<MyPkListEntity>();
		adapter = new MyPkListAdapter(getActivity(), myPkListEntities);
		// False here, where HeatFragment passes true to the same adapter class.
		adapter.setSupportMode(false);
		gridview.setAdapter(adapter);
		initEvent();
		return view;
	}

	@Override
	public void onRefresh() {
		if (mPullRefreshGrid.isHeaderShown()) {
			page = 1;

		} else if (mPullRefreshGrid.isFooterShown()) {
			// Page increments before the request; a failed load has stepped it back.
			page++;
		}
		getPhoto(pkid);
	}
}
