/*
 * Shows a pull-to-refresh list of entries fetched page by page through createAdorableListRequest
 * with SEV "7" and a page size of "20". Refresh resets page to 1 and load-more advances it, and
 * both go through initData. Its success callback merges the parsed "data" array into datas, while
 * its failure callback stops the indicators and rolls page back. Each row opens MainDetailActivity
 * with the entry's ppid and type 3.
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

public class SevenFragment extends BaseFragment implements PullListener {
	CCListView listview;
	VoteListAdapter adapter;
	/**
	 * Shared with the adapter from onCreateView onward. Only the callbacks in initData add to it
	 * or clear it, and onDestroy empties it.
	 */
	public ArrayList<MainEntity> datas = null;

	// 页数
	int page = 1;
	@ViewInject(R.id.empty_view)
	CCEmptyView empty_view;
	// sev值
	private final String SEV = "7";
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

				// Position 1 maps to datas index 0, because one is subtracted before the lookup.
				detail_int.putExtra("tarid", datas.get(position - 1).getPpid());

				detail_int.putExtra("type", 3);
				startActivity(detail_int);
			}
		});

		return view;
	}

	// 网络请求
	public void initData() {
		// page is sent as its decimal string, so page 2 goes out as "2". The request is built here
		// and handed to RequestManager at the end of the method.
		NetRequest request = NetRequestBuilder.getInstance().createAdorableListRequest(SEV, page + "", "20",
				new JsonResponseListener() {
					@Override
					public void didFail(String requestId, String responseString) {
						if (listview != null) {
							listview.stopRefresh();
							listview.stopLoadMore();
						}
						if (datas == null && page == 1
								&& responseString.equals("NET_ERROR")) {
							doNetEmpty();
						} else {
							if (responseString.equals("NET_ERROR")
									&& page == 1 && datas.isEmpty()) {
								doNetEmpty();
							}
						}
						// Keeps page in step with what is shown when a load-more fails: from page
						// 4 it drops to 3. Page 1 is never decremented below 1.
						if (page > 1) {
							page--;
						}
					}

					@Override
					public void didSuccess(String requestId, JSONObject response) {
						ArrayList<MainEntity> pets = (ArrayList<MainEntity>) JSON.parseArray(
								response.getString("data"), MainEntity.class);
						// On page 1 a null datas stops the indicators and returns before anything
						// else runs. Otherwise the list is cleared so the refreshed page replaces
						// the old one.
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
						// An empty or missing array changes the empty state only on page 1, using
						// doNoData when hasPet is true and doNoPet otherwise. Later pages keep
						// their rows.
						if (pets == null || pets.isEmpty()) {
							if (page == 1) {
								if (getBaseActivity().hasPet()) {
									doNoData();
								} else {
									doNoPet();
								}
							}
						} else {
							datas.addAll(pets);
							empty_view.setVisibility(View.GONE);
						}
						if (pets != null) {
							pets.clear();
						}
						listview.stopRefresh();
						listview.stopLoadMore();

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
