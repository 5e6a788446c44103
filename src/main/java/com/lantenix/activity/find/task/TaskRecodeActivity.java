/*
 * Lists task records one page at a time. onCreate binds an empty list to TaskRecordAdapter,
 * registers the pull listener, and requests the first page. loadRecords sends whatever pageIndex
 * and pageSize hold when it is called, so the listener and callback, which both receive this
 * activity, work through those fields.
 */
package com.lantenix.activity.find.task;

import android.os.Bundle;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.find.task.TaskRecordAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.model.find.task.Task;
import com.lantenix.net.api.RequestHelper;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class TaskRecodeActivity extends BaseActivity {
	@ViewInject(R.id.list_task_recorde)
	CCListView recordList;

	ArrayList<Task> records;
	TaskRecordAdapter recordAdapter;

	int total;
	int pageSize = 10;
	int pageIndex = 1;

	public void loadRecords() {
		// The first request argument is passed as null, and the page values are sent as strings.
		RequestHelper
				.getInstance()
				.getTaskRecords(null, String.valueOf(pageIndex), String.valueOf(pageSize),
						new TaskRecordCallBack(this), this).execute();
	}

	/**
	 * Built in a field initializer, so it already exists when onCreate registers it with the list.
	 */
	public PullListener refreshListener = new TaskRecordPullListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_find_task_recorde);
		navBar = setupNavBar();
		navBar.setTitleText("任务记录");
		navBar.setLogo(R.drawable.drop_back);

		records = new ArrayList<>();
		recordAdapter = new TaskRecordAdapter(this, records);
		recordList.setAdapter(recordAdapter);
		recordList.setAbOnListViewListener(refreshListener);

		loadRecords();
	}
}
