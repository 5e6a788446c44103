/*
 * Shows the task summary screen. onCreate sets up the nav bar, binds an empty task list to
 * TaskAdapter with both pull gestures off, and sends the tasks request with a TaskInfoCallBack
 * built on this activity. showTaskInfo renders a JSON summary as coloured HTML in the content text
 * view, and the record button opens TaskRecodeActivity.
 */
package com.lantenix.activity.find.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.find.task.TaskAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.model.find.task.Task;
import com.lantenix.net.api.RequestHelper;
import com.lantenix.view.pullview.CCListView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class TaskActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.list_task)
	CCListView taskList;
	@ViewInject(R.id.jilu_btn)
	TextView jiluButton;
	@ViewInject(R.id.txt_content)
	TextView contentText;
	@ViewInject(R.id.img_head)
	ImageView headImage;

	ArrayList<Task> tasks;

	TaskAdapter taskAdapter;

	/**
	 * A null info leaves the content text as it was.
	 */
	public void showTaskInfo(JSONObject info) {

		if (info != null) {

			contentText.setText(Html.fromHtml(buildInfoHtml(info)));
		}
	}

	/**
	 * Reads four string fields and fills the four %s slots in the order score, prom_num, task_num,
	 * finished. For example, score "12", prom_num "3", task_num "5" and finished "2" render the
	 * four labels followed by 12, 3, 5 and 2 in orange. A key missing from the JSON gives null,
	 * which String.format prints as "null".
	 */
	public String buildInfoHtml(JSONObject info) {
		String taskNum = info.getString("task_num");
		String score = info.getString("score");
		String promNum = info.getString("prom_num");
		String finished = info.getString("finished");

		StringBuilder builder = new StringBuilder();
		builder.append("<font color='#333333'>经验：</font>")
				.append("<font color='#ff6c00'>%s</font>")
				.append("<br/><font color='#333333'>实物：</font>")
				.append("<font color='#ff6c00'>%s</font>")
				.append("<br/><font color='#333333'>共领取：</font>")
				.append("<font color='#ff6c00'>%s</font> ")
				.append("<font color='#333333'>完成：</font>")
				.append("<font color='#ff6c00'>%s</font>");

		// The argument order must follow the placeholder order in the builder, not the order in
		// which the fields were read.
		return String.format(builder.toString(), score, promNum, taskNum,
				finished);

	}

	public void loadTasks() {
		RequestHelper.getInstance().getTasks(new TaskInfoCallBack(this), this)
				.execute();
	}

	public void onBtnJiluClick(View v) {
		startActivity(new Intent(this, TaskRecodeActivity.class));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jilu_btn:
			onBtnJiluClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_find_task);
		navBar = setupNavBar();
		navBar.setTitleText("任务");
		navBar.setLogo(R.drawable.drop_back);

		tasks = new ArrayList<>();

		taskAdapter = new TaskAdapter(this, tasks);
		taskList.setAdapter(taskAdapter);
		// With both pull gestures disabled, the list gets data only from the single request that
		// loadTasks sends.
		taskList.setPullLoadEnable(false);
		taskList.setPullRefreshEnable(false);

		// onClick dispatches by view id, and only jilu_btn is handled.
		jiluButton.setOnClickListener(this);

		loadTasks();
	}
}
