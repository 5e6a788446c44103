/*
 * A recommendation feed fragment that shows a banner header above a paged recycler list, with
 * pull-to-refresh, load-more and an empty-state view. onCreateView builds the adapter over mDatas
 * and binds the views. init then creates BQSync, configures the list and sends the first request.
 * Each successful response converts the "list" and "rmd_users" parts of "data" into BaseBean
 * items. On page 0 it replaces the list and loads the banners, and the server's page_id is kept
 * for the next call. A refresh resets page_id to 0, and onResume updates the button cells in
 * place.
 */
package com.lantenix.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.main.MainAaaWaterFallAdapter;
import com.lantenix.async.BQSync;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Banner;
import com.lantenix.bean.MD_MainInfo;
import com.lantenix.bean.MD_RmdUsers;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.HomeApi;
import com.lantenix.util.NetUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.UpdateCellOnResumeUtil;
import com.lantenix.util.data.MainDataUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.RefreshHeaderView;
import com.lantenix.view.lantenix.widget.ViewBanner;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import pullrefreshview.layout.BaseHeaderView;
import pullrefreshview.layout.OnRefreshListener;
import pullrefreshview.view.PullableRecyclerView;

public class TJFragment extends BaseFragment implements RecylerLoadMoreListener{
	@Bind(R.id.listView)
	PullableRecyclerView listView;
	@Bind(R.id.refresh_header)
	RefreshHeaderView refresh_header;
	@Bind(R.id.view_empty)
	ListEmptyView view_empty;
	ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();
	MainAaaWaterFallAdapter adapter;
	BQSync bqSync;
	/**
	 * Starts at 0. After each success it is replaced by the server's "page_id", so the server
	 * decides which page comes next. A refresh sets it back to 0.
	 */
	int page_id = 0;
	int page_limit = 10;
	/**
	 * Banner header placed above the list. Only page-0 responses feed it.
	 */
	ViewBanner header;

	private void init() {
		// Created before sendNet, because a page-0 success calls notifyBqRefresh on it.
		bqSync = new BQSync(getActivity(), listView, mDatas);
		initAdapter();
		sendNet();
	}

	private void initAdapter() {
		refresh_header.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(BaseHeaderView refreshingView) {
				// Reset before the request so that its success is handled as a first page, which
				// clears the old items and reloads the banners.
				page_id = 0;
				sendNet();
			}
		});
		header = new ViewBanner(getActivity());
		listView.addHeaderView(header);
		listView.setItemAnimator(new FadeInUpAnimator());
		listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
		listView.getFooterView().setVisibility(View.GONE);
		listView.setRecylerLoadMoreListener(this);
		listView.setAdapter(adapter);
		listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
	}

	final void sendNet() {
		// page_id and page_limit are sent as strings.
		NetRequest netRequest = HomeApi.getIndex(getActivity(), page_id + "", page_limit + "",new JsonResponseListener() {
				@Override
				public void didFail(String requestUrlString, String errorString) {
					refresh_header.stopRefresh();
					// The no-network state appears only when the first page fails while offline. A
					// failed later page just stops the refresh animation.
					if (!NetUtil.isNetConnected() && page_id == 0) {
						view_empty.setVisibility(View.VISIBLE);
						view_empty.setState(ListEmptyView.STATE_NO_NET);
					}
				}

				@Override
				public void didSuccess(String requestUrlString, JSONObject root) {
					// Load-more is enabled first and switched off further down if the page turns
					// out short.
					listView.complate(true);
					JSONObject dataObj = root.getJSONObject("data");
					String tjStr = dataObj.getString("rmd_users");
					MD_RmdUsers rmdUsers = null;
					// rmd_users is optional and stays null when missing or empty.
					if (!StrUtil.isEmpty(tjStr)) {
						rmdUsers = JSON.parseObject(tjStr, MD_RmdUsers.class);
					}
					ArrayList<MD_MainInfo> array = (ArrayList<MD_MainInfo>) JSON.parseArray(dataObj.getString("list"), MD_MainInfo.class);
					ArrayList<BaseBean> temp = MainDataUtil.relCalMainData(array, rmdUsers, null, 0,Enum_MainDataType.END.ordinal() - 1);

					// For example, a page-0 response with 5 items clears the old list and hides
					// the empty view.
					if (page_id == 0 && temp != null && !temp.isEmpty()) {
						mDatas.clear();
						bqSync.notifyBqRefresh();
						view_empty.setVisibility(View.GONE);
					}

					// A page-0 response with no items shows the no-data state and keeps the
					// earlier items. Responses for any later page hide the empty view.
					if (page_id == 0 && temp.isEmpty()) {
						view_empty.setVisibility(View.VISIBLE);
						view_empty.setState(ListEmptyView.STATE_NO_DATA);
					} else {
						view_empty.setVisibility(View.GONE);
					}

					mDatas.addAll(temp);

					String advStr = dataObj.getString("rmd_adv");
					// Banners are reloaded only with the first page.
					if (page_id == 0) {
						ArrayList<MD_Banner> bannerArray = (ArrayList<MD_Banner>) JSON.parseArray(advStr, MD_Banner.class);
						header.initData(bannerArray);
					}
					// With page_limit 10, a list of 4 items calls complate(false) and load-more
					// stops.
					if (array == null || array.isEmpty() || array.size() < page_limit) {
						listView.complate(false);
					}
					adapter.notifyDataSetChanged();
					refresh_header.stopRefresh();
					// Updated last, so every check above still sees the page number that was
					// requested. fastjson's getIntValue gives 0 when "page_id" is absent, and the
					// next load would then fetch the first page again and clear the list.
					page_id = dataObj.getIntValue("page_id");
				}
			});
		view_empty.bindLinker(netRequest);
		netRequest.send();
	}

	@Override
	public void loadMore() {
		sendNet();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.personsw_text, null);
			adapter = new MainAaaWaterFallAdapter(inflater.getContext(), mDatas);
			ButterKnife.bind(this, rootView);
			init();
		}

		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each time the fragment resumes, the list, its data and the adapter go to
		// UpdateCellOnResumeUtil to update the main button cells.
		UpdateCellOnResumeUtil.updateMainButtonsCell(listView, mDatas, adapter);
	}

	public void scrollerToTop() {
		// Smoothly scrolls the list back to position 0.
		listView.smoothScrollToPosition(0, true);
	}
}
