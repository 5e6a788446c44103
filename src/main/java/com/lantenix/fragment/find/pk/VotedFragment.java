/*
 * Lists PK entries fetched with fetchVotedList and type "history" in a CCListView with
 * pull-to-refresh and load-more, in pages of 20. A tapped row opens SupportItPetActivity.
 * onRefresh resets page to 1 and onLoadMore advances it, and both call initData. Its callbacks
 * replace the list on page 1 or append to it, then stop both pull indicators. onCreateView only
 * builds the list and adapter and sends no request, so nothing loads until initData runs or the
 * user pulls.
 */
package com.lantenix.fragment.find.pk;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.find.pk.VotePkListAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.find.pk.SupportItPetActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.find.pk.MyPkListEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.PkApi;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;

import java.util.ArrayList;

public class VotedFragment extends BaseFragment implements PullListener {

	/**
	 * history
	 */
	private static final String TYPE_STRING = "history";
	/**
	 * One-based page number; onRefresh sets it to 1, onLoadMore raises it and the failure callback
	 * lowers it again.
	 */
	int page = 1;
	CCListView listView;
	/** 数据 */
	ArrayList<MyPkListEntity> myPkListEntities;
	VotePkListAdapter adapter;

	/** 是否在去请求数据 */
	public boolean isRequest;

	private void initView() {
		myPkListEntities = new ArrayList<MyPkListEntity>();
		adapter = new VotePkListAdapter(getActivity(), myPkListEntities);
		listView.setAdapter(adapter);
	}

	/**
	 * Both indicators are stopped because the callbacks do not record whether a refresh or a
	 * load-more started the request.
	 */
	final void onCompleateOnRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	public void initData() {
		isRequest = true;
		NetRequest request = PkApi.getInstance().fetchVotedList(TYPE_STRING, String.valueOf(page), "20",
				new JsonResponseListener() {

					@Override
					public void didSuccess(String requestTag, JSONObject data) {

						String j = data.getString("data");

						ArrayList<MyPkListEntity> listEntities = (ArrayList<MyPkListEntity>) JSON.parseArray(j,
								MyPkListEntity.class);
						// An empty or missing page only stops the indicators; the entries and the
						// load-more setting stay as they were.
						if (listEntities == null || listEntities.isEmpty()) {
							onCompleateOnRefresh();
							return;
						}
						if (page == 1) {
							myPkListEntities.clear();
						}
						myPkListEntities.addAll(listEntities);
						// 20 entries are requested, but load-more is only switched off below 10: a
						// page of 15 leaves it on, and a page of 8 turns it off.
						if (listEntities.size() < 10) {
							listView.setPullLoadEnable(false);
						}
						adapter.notifyDataSetChanged();
						onCompleateOnRefresh();
					}

					@Override
					public void didFail(String requestTag, String errorMsg) {
						// The server's "没有数据" message also switches load-more off, and page is
						// still stepped back below.
						if ("没有数据".equals(errorMsg)) {
							listView.setPullLoadEnable(false);
						}
						// A failed later page is requested again on the next load-more.
						if (page > 1) {
							page--;
						}
						onCompleateOnRefresh();
					}

				}, (BaseActivity) getActivity());
		RequestManager.getInstance().addRequest(request);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// No request is sent here; the list stays empty until initData is called or a pull fires.
		View view = inflater.inflate(R.layout.includ_layout_vote_list, container, false);
		listView = (CCListView) view.findViewById(R.id.list);
		listView.setAbOnListViewListener(this);
		listView.setOnItemClickListener(new ListViewOnItemListener());
		initView();
		return view;
	}

	@Override
	public void onLoadMore() {
		// Page is bumped before the request; a failure steps it back, so the failed page is asked
		// for again.
		page++;
		initData();

	}

	@Override
	public void onRefresh() {
		// A refresh always starts again from the first page, whose result then replaces the list.
		page = 1;
		initData();

	}

	class ListViewOnItemListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// 列表头部占一个位置
			MyPkListEntity entity = myPkListEntities.get(position - 1);
			Intent intent = new Intent(getActivity(), SupportItPetActivity.class);
			intent.putExtra("meEntity", entity);
			startActivity(intent);
		}
	}
}
