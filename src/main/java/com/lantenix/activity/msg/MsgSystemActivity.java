/*
 * Lists system notices in a pull-to-refresh list, fetching them page by page through the message
 * API. onCreate builds the empty backing list and adapter before the first request, and wires a
 * pull listener and an empty-view tap listener, each given this activity. The two data hooks show
 * the empty view in different modes after loading or refreshing.
 */
package com.lantenix.activity.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.msg.SystemMsgAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.model.msg.NoticeSystemEntity;
import com.lantenix.net.api.AtMessageApi;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class MsgSystemActivity extends BaseActivity{
	@ViewInject(R.id.list_msg_system)
	CCListView listView;
	
	ArrayList<NoticeSystemEntity> noticeList;
	
	@ViewInject(R.id.empty_view)
	CCEmptyView emptyView;
	
	BaseAdapter adapter;
	
	/**
	 * Both values are sent as strings with every request; with page 1 and size 20 the call asks
	 * for "1" and "20" of type "system".
	 */
	int pageSize =20;
	int page=1;
	public PullListener listViewListener = new SystemPullListener(this);
	@Override
	public void onDataLoaded() {
		super.onDataLoaded();
		// Type 0 is used after a load and type 2 after a refresh; the empty view is made visible
		// in both cases.
		this.emptyView.setType(0);
		this.emptyView.setVisibility(View.VISIBLE);
	}
	@Override
	public void onDataRefresh() {
		super.onDataRefresh();
		this.emptyView.setType(2);
		this.emptyView.setVisibility(View.VISIBLE);
	}
	public void loadSystemNotices()
	{
		AtMessageApi.getInstance().requestNotices(page+"", pageSize+"", "system", "","", 
				new SystemNoticeCallback(this),null, this).execute();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_msg_system);
		navBar = setupNavBar();
		navBar.setTitleText("系统");
		navBar.setLogo(R.drawable.drop_back);
		noticeList = new ArrayList<NoticeSystemEntity>();
		adapter = new SystemMsgAdapter(this, noticeList);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(listViewListener);
		loadSystemNotices();
		emptyView.setOnClickListener(new SystemEmptyClickListener(this));
	}
	
}
