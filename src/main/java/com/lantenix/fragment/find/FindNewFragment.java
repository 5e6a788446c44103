/*
 * Shows a paged list of new feed entries for a tag, which the user refreshes by pulling and
 * extends with load more. onRefresh resets paging and the cache, and onLoadMore moves to the next
 * page. Both call initData, which asks for 20 entries using the page number and the orderkey from
 * the last reply. HttpCallBack puts each reply into datas, replacing it on page 1 and appending
 * otherwise, then refreshes the list view.
 */
package com.lantenix.fragment.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.main.MainListAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.helper.BubbleMouseSync;
import com.lantenix.fragment.main.BaseMainFragment;
import com.lantenix.manager.CacheManager;
import com.lantenix.manager.ImageLoader;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.FeedApi;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;

import java.util.ArrayList;

public class FindNewFragment extends BaseMainFragment implements PullListener {

	public CCListView listView;
	int page = 1;
	/**
	 * Sent with each request; it is null on refresh and then taken from each successful reply.
	 */
	String orderkey;
	public ArrayList<BaseEntity> datas = null;
	private String tag = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		datas = new ArrayList<BaseEntity>();
		View view = setAbContentView(inflater, R.layout.fragment_selector);
		listView = (CCListView) view.findViewById(R.id.list);
		bubbleMouseSync = new BubbleMouseSync(getActivity(), listView, adapter,
				datas);
		adapter = new MainListAdapter(inflater.getContext(), datas,
				bubbleMouseSync);
		listView.setAdapter(adapter, ImageLoader.getInstance().getScrollListener());

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The first argument is 4 when the fragment tag is "main" and 5 otherwise, and
				// position indexes datas.
				if ("main".equals(getFregmentTag())) {
					starToMainDetailActivity(4, position, datas);
				} else {
					starToMainDetailActivity(5, position, datas);
				}
			}
		});
		listView.setAbOnListViewListener(this);
		return view;
	}

	@Override
	public void onRefresh() {
		page = 1;
		orderkey = null;
		CacheManager.getInstance().clear();
		initData(tag);
	}

	private void initData(String tag) {
		NetRequest request = FeedApi.getInstance().getNewList(tag, String.valueOf(page), "20",
				orderkey, new HttpCallBack(this),
				(BaseActivity) getActivity());
		RequestManager.getInstance().addRequest(request);
	}

	@Override
	public void onLoadMore() {
		page++;
		initData(tag);
	}

	boolean mIsUpdate = false;

	@Override
	public void update(Object data) {
		super.update(data);
		// Only the first update triggers a load; later updates keep the current list.
		if (!mIsUpdate) {
			onRefresh();
		}
		mIsUpdate = true;
	}

	class HttpCallBack implements JsonResponseListener {
		FindNewFragment fragment;

		HttpCallBack(FindNewFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void didSuccess(String url, JSONObject response) {

			try {
				JSONObject data = response.getJSONObject("data");
				String mDataList = data.getString("list");
				fragment.orderkey = data.getString("orderkey");
				ArrayList<MainEntity> list = (ArrayList<MainEntity>) JSON
						.parseArray(mDataList, MainEntity.class);

				if (fragment.datas == null) {
					fragment.datas = new ArrayList<BaseEntity>();
				}
				// page is read when the reply arrives, and page 1 replaces the old rows.
				if (page == 1) {
					fragment.datas.clear();
				}
				ArrayList<BaseEntity> data1 = fragment.reCalData(list);
				fragment.datas.addAll(data1);
				list.clear();
				fragment.listView.stopRefresh();
				fragment.listView.stopLoadMore();
				fragment.adapter.notifyDataSetChanged();
				// After a non-empty first page, scrolls back to the top and resets
				// bubbleMouseSync.
				if (page == 1 && !fragment.datas.isEmpty()) {
					fragment.listView.setSelection(0);
					fragment.bubbleMouseSync.reset();
				}
			} catch (Exception e) {
				// A parse error is only printed, and datas keeps the rows it already held.
				e.printStackTrace();
			}
		}

		@Override
		public void didFail(String url, String message) {
			if (fragment.listView != null) {
				fragment.listView.stopRefresh();
				fragment.listView.stopLoadMore();
			}
			// Undoes the increment from onLoadMore so the next load more asks for the same page
			// again; page 1 is never lowered.
			if (page > 1) {
				page--;
			}
		}
	}
}
