/*
 * Shows the list of likes received, loading them in pages of ten. It uses the same notice API as
 * the system screen, with type "zan" and a "0" argument. It reuses the received-comments fragment
 * layout, which must contain a list with id list and an empty view. The pull listener and the
 * empty-view listener each get this activity.
 */
package com.lantenix.activity.msg;

import android.os.Bundle;
import android.view.View;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.msg.ZanAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.model.msg.ZanEntity;
import com.lantenix.net.api.AtMessageApi;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class MsgZanActivity extends BaseActivity{
	@ViewInject(R.id.list)
	CCListView listView;
	
	ArrayList<ZanEntity> zanList;
	
	@ViewInject(R.id.empty_view)
	CCEmptyView emptyView;
	ZanAdapter adapter;
	
	int pageSize=10;
	int page=1;
	
	public PullListener listViewListener = new ZanPullListener(this);
	
	@Override
	public void onDataLoaded() {
		super.onDataLoaded();
		// Same empty-view handling as the system screen: type 0 after a load, type 2 after a
		// refresh.
		this.emptyView.setType(0);
		this.emptyView.setVisibility(View.VISIBLE);
	}



	@Override
	public void onDataRefresh() {
		super.onDataRefresh();
		this.emptyView.setType(2);
		this.emptyView.setVisibility(View.VISIBLE);
	}



	public void loadZanList()
	{
		// With page 1 and size 10 the request carries "1" and "10"; page is read on every call, so
		// changing it first selects a different page.
		AtMessageApi.getInstance().requestNotices(page+"", pageSize+"", "zan", "0","", 
				new ZanNoticeCallback(this),null, this).execute();
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.fragment_msg_recive_pinlun);
		navBar = setupNavBar();
		navBar.setTitleText("赞");
		navBar.setLogo(R.drawable.drop_back);
		zanList = new ArrayList<ZanEntity>();
		adapter = new ZanAdapter(this, zanList);
		// The adapter is handed the list view before it becomes that list's adapter.
		adapter.setListView(listView);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(listViewListener);
		loadZanList();
		emptyView.setOnClickListener(new ZanEmptyClickListener(this));
	}
}
