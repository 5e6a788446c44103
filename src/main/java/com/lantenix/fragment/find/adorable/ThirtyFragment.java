/*
 * Shows a pull-to-refresh list of entries fetched page by page through createAdorableListRequest
 * with SEV "30" and a page size of "20". onRefresh sets page to 1 and onLoadMore advances it
 * before both call initData. The request callbacks update datas, the empty views and the list
 * indicators, and then notify the adapter. update triggers the first load once, and row taps open
 * MainDetailActivity.
 */
package com.lantenix.fragment.find.adorable;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.main.vote.VoteListAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.main.MainDetailActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.MainEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.NetRequestBuilder;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class ThirtyFragment extends BaseFragment implements PullListener {
	CCListView listview;
	VoteListAdapter adapter;
	/**
	 * Holds every row loaded so far, in page order, and is the list given to the adapter. It is
	 * null until onCreateView runs.
	 */
	public ArrayList<MainEntity> datas = null;

	// 页数
	int page = 1;
	@ViewInject(R.id.empty_view)
	CCEmptyView empty_view;
	// sev值
	private final String SEV = "30";
	public boolean isInit=false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = setAbContentView(inflater, R.layout.includ_layout_vote_list);

		listview = (CCListView) view.findViewById(R.id.list);
		listview.setAbOnListViewListener(this);
		datas = new ArrayList<MainEntity>();
		adapter = new VoteListAdapter(getActivity(), datas);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent detail_int = new Intent(getActivity(),
						MainDetailActivity.class);

				// Subtracts one from the clicked position before indexing, so position 1 opens the
				// first entry.
				detail_int.putExtra("tarid", datas.get(position - 1).getPpid());

				detail_int.putExtra("type", 3);
				startActivity(detail_int);
			}
		});

		return view;
	}

	// 网络请求
	public void initData() {
		NetRequest request = NetRequestBuilder.getInstance().createAdorableListRequest(SEV, page + "", "20",
				new JsonResponseListener() {
					@Override
					public void didFail(String requestId, String responseString) {
						if (listview != null) {
							listview.stopRefresh();
							listview.stopLoadMore();
						}
						// The network-empty state appears only for NET_ERROR on page 1 with no
						// rows, whether datas is null or just empty. Other failures only stop the
						// indicators.
						if (datas == null && page == 1
								&& responseString.equals("NET_ERROR")) {
							doNetEmpty();
						} else {
							if (responseString.equals("NET_ERROR")
									&& page == 1 && datas.isEmpty()) {
								doNetEmpty();
							}
						}
						if (page > 1) {
							page--;
						}
					}

					@Override
					public void didSuccess(String requestId, JSONObject response) {
						// The array under "data" is parsed into MainEntity objects; if "data" is
						// absent or empty, pets may be null, and the checks below treat that like
						// an empty page.
						ArrayList<MainEntity> pets = (ArrayList<MainEntity>) JSON.parseArray(
								response.getString("data"), MainEntity.class);
						if (page == 1) {
							if (datas == null) {
								if (listview != null) {
									listview.stopRefresh();
									listview.stopLoadMore();
								}
								return;
							} else {
								datas.clear();
							}
						}
						if (pets == null || pets.isEmpty()) {
							if (page == 1) {
								if (getBaseActivity().hasPet()) {
									doNoData();
								} else {
									doNoPet();
								}
							}
						} else {
							// Appends after existing rows, so page 2 follows page 1, and hides the
							// empty view once rows exist.
							datas.addAll(pets);
							empty_view.setVisibility(View.GONE);
						}
						if (pets != null) {
							pets.clear();
						}
						listview.stopRefresh();
						listview.stopLoadMore();

						// Runs after every branch that changed datas, so the list redraws with the
						// current rows.
						adapter.notifyDataSetChanged();

					}
				}, (BaseActivity) getActivity());

		RequestManager.getInstance().addRequest(request);

	}

	@Override
	public void onRefresh() {
		// 刷新
		page = 1;
		initData();
	}

	@Override
	public void onLoadMore() {
		// 加载
		page++;
		initData();
	}

	@Override
	public void onDestroy() {
		// Empties the rows before the base class tears down the fragment.
		datas.clear();
		super.onDestroy();
	}

	@Override
	public void update(Object data) {
		super.update(data);
		if(!isInit){
			initData();
		}
		isInit = true;
	}
}
