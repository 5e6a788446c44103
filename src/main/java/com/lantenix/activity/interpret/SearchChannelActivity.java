/*
 * Searches the channels of the "type" extra by the typed keyword and lists the results. A tap
 * posts the chosen channel as a LocationSelectEvent and then a CloseSycEvent, and finishes. Each
 * search asks for the first page of at most LIMIT results and replaces the list, so there is no
 * paging.
 */
package com.lantenix.activity.interpret;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.page.SearchChannelAdapter;
import com.lantenix.adapter.stickyheaders.RecyclerItemClickListener;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.ChannelItemData;
import com.lantenix.bean.release.Enum_ReleaseType;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.ottoevent.CloseSycEvent;
import com.lantenix.ottoevent.LocationSelectEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;

import java.util.ArrayList;

/**
 * 搜索频道: finds channels by keyword for the post to be shared to; picking one hands it to the
 * release form and closes the channel sync screen too.
 */
public class SearchChannelActivity extends BaseActivity {
	/**
	 * Page size of each search; only page 1 is ever asked for, so at most 20 channels show.
	 */
	private static final int LIMIT = 20;
	/**
	 * Shared by the adapter and the click handler. It is filled only with ChannelItemData, which
	 * the cast in the click handler relies on.
	 */
	private ArrayList<BaseBean> datas = new ArrayList<BaseBean>();
	private SearchChannelAdapter adapter;
	private EditText searchedit;

	private void search(String keyword) {
		// Always asks for page 1 with LIMIT rows, using the "type" extra as given.
		ChannelApi.getList(getActivity(), getIntent().getStringExtra("type"), keyword, "", LIMIT, 1, new JsonResponseListener() {
			@Override
			public void didSuccess(String tag, JSONObject json) {
				// Takes data.list as a JSON array string, then parses it into ChannelItemData
				// below.
				String list = json.getJSONObject("data").getJSONArray("list").toJSONString();
				// Old results are cleared before parsing, so a search with no match leaves an
				// empty list and shows the toast below.
				datas.clear();
				ArrayList<ChannelItemData> items = (ArrayList<ChannelItemData>) JSON.parseArray(list, ChannelItemData.class);
				if (items != null) {
					datas.addAll(items);
				}
				adapter.notifyDataSetChanged();
				if (datas.isEmpty()) {
					ToastUtil.getInstance().showToast(SearchChannelActivity.this, "没有找到相关频道");
				}
			}

			@Override
			public void didFail(String tag, String errorMsg) {
				ToastUtil.getInstance().showToast(SearchChannelActivity.this, errorMsg);
			}
		}).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this, R.layout.activity_search_channel);
		setTabTitleTxt("搜索频道", true);
		searchedit = (EditText) findViewById(R.id.searchedit);
		RecyclerView list = (RecyclerView) findViewById(R.id.list);
		adapter = new SearchChannelAdapter(this, datas);
		list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		list.setAdapter(adapter);
		list.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// position indexes datas directly, the same list the adapter was built with.
				ChannelItemData info = (ChannelItemData) datas.get(position);
				// The event carries the channel's title, its id and the ordinal of CELL_CHANNEL as
				// the release type; the other fields are empty strings.
				BusProvider.getInstance().post(new LocationSelectEvent(info.getTitle(), info.getChannel_id(),
						"", "", Enum_ReleaseType.CELL_CHANNEL.ordinal(), ""));
				// Posted after the selection, so listeners receive the channel before the close
				// request.
				BusProvider.getInstance().post(new CloseSycEvent());
				finish();
			}
		}));
		((TextView) findViewById(R.id.search)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String keyword = searchedit.getText().toString();
				// An empty keyword never reaches the server; a toast asks for one instead.
				if (StrUtil.isEmpty(keyword)) {
					ToastUtil.getInstance().showToast(SearchChannelActivity.this, "请输入搜索关键词");
					return;
				}
				search(keyword);
			}
		});
	}
}
