/*
 * Shows the offline upload queue in a list with pull-to-refresh and load-more turned off, and lets
 * the user pick an action for a tapped row. A tap goes to onItemClick, which builds a
 * delete/re-upload action sheet and hands it to ActionSheetHelper, with callbacks that carry the
 * row position. One ServiceConnection, created in onCreate, binds UploadOfflineService in onStart
 * and unbinds it in onStop. refreshQueueItem and refreshList let outside code push progress into
 * the adapter.
 */
package com.lantenix.activity.story;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.ActionSheetHelper;
import com.lantenix.activity.BaseActivity;
import com.lantenix.adapter.story.QueueAdapter;
import com.lantenix.db.model.DBOfflineQueue;
import com.lantenix.model.ActionSheetEntity;
import com.lantenix.service.UploadOfflineService;
import com.lantenix.util.Logger;
import com.lantenix.view.pullview.CCListView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class StoryUploadActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	
	@ViewInject(R.id.list_upload)
	CCListView uploadList;
	
	List<DBOfflineQueue> uploadQueue;
	QueueAdapter adapter;
	ServiceConnection serviceConnection;
	UploadOfflineService uploadService;
	
	
	
	private void initListeners() {
		uploadList.setOnItemClickListener(this);
		
	}
	
	
	

	/**
	 * 刷新指定QueueItem进度
	 * @param offlineQueueItem
	 */
	public void refreshQueueItem(DBOfflineQueue offlineQueueItem) {
		// Returns silently when there is no adapter or the item is null, so callers need not check
		// either.
		if (adapter == null || offlineQueueItem == null)
			return;
		
		adapter.updateItem(offlineQueueItem);
		
		Logger.log("id：%d", offlineQueueItem.getId());
		Logger.log("进度：%d", offlineQueueItem.progressValue);
	}
	
	
	
	/**
	 * 显示ListItem ActionSheet
	 * @param items
	 * @param itemPosition
	 */
	public void showActionSheet(ArrayList<ActionSheetEntity> items, int itemPosition) {
		// items must hold at least one entry, because get(0) throws on an empty list. The first
		// entry, which is the delete action from showItemActions, gets its own text color.
		items.get(0).textColor = "#FD4A2E";
		ActionSheetHelper.show(
				this,
				new ActionSheetItemCallback(this, itemPosition),
				new ActionSheetCancelCallback(this),
				items);
	}
	
	
	
	/***
	 * 显示Item功能
	 * @param itemPosition
	 */
	public void showItemActions(final int itemPosition) {
		ArrayList<ActionSheetEntity> items = new ArrayList<ActionSheetEntity>();
		
		// Ids 0 and 1 tag the delete and re-upload entries, in that list order.
		ActionSheetEntity del = new ActionSheetEntity(0, "删除该项");
		ActionSheetEntity reUpload = new ActionSheetEntity(1, "重新上传");
		items.add(del);
		items.add(reUpload);
		
		showActionSheet(items, itemPosition);
	}
	
	
	
	public void refreshList() {
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_story_upload);
		
		this.navBar = setupNavBar();
		this.navBar.setTitleText("上传队列");
		this.navBar.setLogo(R.drawable.drop_back);
		uploadList.setPullLoadEnable(false);
		uploadList.setPullRefreshEnable(false);
		uploadList.setOnItemClickListener(this);
		
		// Created once here and reused by every onStart/onStop pair, so bind and unbind always use
		// the same connection object.
		serviceConnection = new UploadServiceConnection(this);
		
		initListeners();
	}
	
	
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		showItemActions(position);
	}
	
	
	
	@Override
	protected void onStart() {
		super.onStart();
		// 绑定服务
		bindService(new Intent(this, UploadOfflineService.class), serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
	
	
	/**
	 * Pairs with onStart: the service stays bound only while the activity is started, and each
	 * stop releases the binding made by the start before it.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// 注销服务
		unbindService(serviceConnection);
		
	}
	
}
