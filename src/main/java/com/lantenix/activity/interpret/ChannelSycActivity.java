/*
 * Shows synced channels in a RecyclerView grouped under sticky section headers, built from one
 * syncChannel request whose sections are flattened into a single item list. Tapping an item posts
 * a LocationSelectEvent for that channel on the event bus and closes the screen. The search button
 * opens SearchChannelActivity with the same type extra. The activity stays registered on the bus
 * from onCreate to onDestroy so that a CloseSycEvent can finish it.
 */
package com.lantenix.activity.interpret;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.page.StickyHeadersAdapter;
import com.lantenix.adapter.stickyheaders.DividerDecoration;
import com.lantenix.adapter.stickyheaders.RecyclerItemClickListener;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.bean.channel.MD_ChannelSyc;
import com.lantenix.bean.release.Enum_ReleaseType;
import com.lantenix.bean.release.SysChannelBean;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.ottoevent.CloseSycEvent;
import com.lantenix.ottoevent.LocationSelectEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.view.stickyheaders.StickyRecyclerHeadersDecoration;
import com.lantenix.view.stickyheaders.StickyRecyclerHeadersTouchListener;
import com.lantenix.view.widget.Button;
import com.lantenix.view.widget.EditTextDel.ClearDataListner;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ChannelSycActivity extends BaseActivity implements ClearDataListner {

	public static final String TAG = ChannelSycActivity.class.getSimpleName();
	@Bind(R.id.list)
	RecyclerView list;
	StickyHeadersAdapter adapter;
	/**
	 * Flat list of the channels from all sections, each pointing back to its section, and rebuilt
	 * on each non-empty sync result.
	 */
	ArrayList<MD_ChannelInfo> infos = new ArrayList<MD_ChannelInfo>();
	@Bind(R.id.searchedit)
	Button searchedit;

	private void initData() {
		ChannelApi.syncChannel(this, "1", new JsonResponseListener() {

			@Override
			public void didSuccess(String url, JSONObject data) {
				String str = data.getString("data");
				ArrayList<SysChannelBean> mSysChannelBeans = (ArrayList<SysChannelBean>) JSON.parseArray(
						str, SysChannelBean.class);
				// An empty or missing section array leaves the current list and adapter untouched.
				if (mSysChannelBeans == null || mSysChannelBeans.isEmpty()) {
					AppLogUtil.log_i(TAG, "返回的数据为空");
					return;
				}
				int i = 0;
				infos.clear();
				for (SysChannelBean mSysChannelBean : mSysChannelBeans) {
					MD_ChannelSyc mChannelSyc = new MD_ChannelSyc();
					mChannelSyc.setTitle(mSysChannelBean.getTitle());
					// Each section's type is its zero-based index: sections of 3 and 2 channels
					// yield five entries whose section types are 0, 0, 0, 1, 1.
					mChannelSyc.setType(i);
					List<MD_ChannelInfo> items = mSysChannelBean.getList();
					// A section without a channel list still uses up an index but adds no items.
					if (items != null) {
						for (MD_ChannelInfo info : items) {
							info.setChannelSyc(mChannelSyc);
							infos.add(info);
						}
					}
					i++;
				}
				adapter.addAll(infos);
			}

			@Override
			public void didFail(String url, String errorInfo) {
				AppLogUtil.log_i(TAG, errorInfo);

			}
		}).execute();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this, R.layout.activity_channelsyc);
		setTabTitleTxt(getResources().getString(R.string.job_sync), true);
		BusProvider.getInstance().register(this);

		adapter = new StickyHeadersAdapter();
		list.setAdapter(adapter);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,
				LinearLayoutManager.VERTICAL, false);
		list.setLayoutManager(mLayoutManager);
		initData();
		final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(
				adapter);
		list.addItemDecoration(headersDecor);

		list.addItemDecoration(new DividerDecoration(this));

		StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(
				list, headersDecor);
		touchListener
				.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
					@Override
					public void onHeaderClick(View header, int position, long headerId) {
					}
				});
		list.addOnItemTouchListener(touchListener);

		list.addOnItemTouchListener(new RecyclerItemClickListener(this,
				new RecyclerItemClickListener.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						// The position is looked up in the adapter's own item list, so the channel
						// read is the one shown at the tapped row.
						MD_ChannelInfo info =  adapter.items.get(position);
						// Only the title and channel id are sent; the other string fields are
						// empty and the release type is the CELL_CHANNEL ordinal.
						BusProvider.getInstance().post(
								new LocationSelectEvent(info.getTitle(), info.getChannel_id(),
										"", "",Enum_ReleaseType.CELL_CHANNEL.ordinal(),""));
						finish();
					}
				}));

		// Whenever the adapter reports a full data change, the sticky header decoration is told to
		// rebuild its headers from the new data.
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				headersDecor.invalidateHeaders();
			}
		});
		searchedit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ChannelSycActivity.this, SearchChannelActivity.class);
				intent.putExtra("type", getIntent().getStringExtra("type"));
				startActivity(intent);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate; without it the bus would keep a reference to
		// this activity and keep delivering CloseSycEvent to it after it is destroyed.
		BusProvider.getInstance().unregister(this);
		infos.clear();
	}

	// 关闭同步界面
	@Subscribe
	public void close(CloseSycEvent e) {
		finish();
	}

	@Override
	public void clear() {
		adapter.clear();
	}

}
