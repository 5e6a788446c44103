/*
 * A custom-task card. initViews fills the logo, name, description and reward, nests the task's
 * sub-items in a RecyclerView, and sets the receive button according to status. Status 2 reads as
 * finished and 1 as in progress; any other value gives a claim button whose click calls
 * TaskRequests.receiveTask. On success the card sets the item to status 1 and posts a
 * TaskReceiveEvent with the row position on the bus. It then replaces the nested list with the
 * task items from the response.
 */
package com.lantenix.view.lantenix.my.mytask;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.my.TaskItemAdapter;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.mytask.MD_CustomTask;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.layoutmanager.NestLinearLayoutManager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.TaskRequests;
import com.lantenix.ottoevent.TaskReceiveEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.Tool;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.data.TaskTypeDataUtil;
import com.lantenix.view.widget.TextView;

public class CellTaskCustemView extends RelativeLayout implements AdapterItem<MD_CustomTask> {
	SimpleDraweeView task_logo;
	TextView des;
	TextView task_title;
	RecyclerView tasklist;
	TextView reward;
	TextView receive;
	/**
	 * Only the one-argument constructor sets this field. initViews passes it to the layout
	 * manager, the adapter, the resource lookups and the request, so the card must be built
	 * through that constructor.
	 */
	Context context = null;
	TaskItemAdapter adapter = null;

	public CellTaskCustemView(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	public CellTaskCustemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CellTaskCustemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}


	@Override
	public View getLayout() {
		return this;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.cell_customtask;
	}

	protected void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.cell_customtask, this, true);
	}

	@Override
	public void initViews(ViewHolder holder, final MD_CustomTask data, final int position) {
		task_logo = holder.getView(R.id.task_logo);
		des = holder.getView(R.id.des);
		task_title = holder.getView(R.id.task_title);
		tasklist = holder.getView(R.id.tasklist);
		reward = holder.getView(R.id.reward);
		receive = holder.getView(R.id.receive);

		// A new layout manager and adapter are made on every bind, so the nested list shows this
		// item's sub-items and not those of an item bound earlier to the same view.
		NestLinearLayoutManager manager = new NestLinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		tasklist.setLayoutManager(manager);
		// TaskTypeDataUtil.getData converts the raw task_items into the list the adapter shows;
		// the same conversion is applied to the server's items after a claim.
		adapter = new TaskItemAdapter(context, TaskTypeDataUtil.getData(data.getTask_items()));
		tasklist.setAdapter(adapter);


		task_logo.setImageURI(Uri.parse(data.getTask_logo()));
		task_title.setText(data.getTask_name());

		// Each label passes through Tool.format and the whole string through Html.fromHtml, so a
		// label can carry markup while the value is appended as is. For example, a reward of 20
		// becomes the formatted label followed by 小骨头+20.
		String desStart = Tool.format("说明:");
		String rewardStart = Tool.format("奖励:");
		StringBuffer desSb = new StringBuffer();
		desSb.append(desStart).append(data.getTask_des());
		StringBuffer rewardSb = new StringBuffer();
		rewardSb.append(rewardStart).append("小骨头+").append(data.getGutoumoney());

		des.setText(Html.fromHtml(desSb.toString()));
		reward.setText(Html.fromHtml(rewardSb.toString()));
		// The listener is cleared first, so a recycled button last bound to a claimable task does
		// not stay clickable for a finished or running one.
		receive.setOnClickListener(null);
		if (data.getStatus() == 2) {//完成
			receive.setText("已完成");
			receive.setTextColor(context.getResources().getColor(R.color.bg_toobar));
			receive.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.my_exchangecenter_exchangebtn_background));
		} else if (data.getStatus() == 1) {
			receive.setText("任务进行中...");
			receive.setTextColor(context.getResources().getColor(R.color.WHITE));
			receive.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alertdialog_btn_selector));
		} else {
			receive.setText("马上领取");
			receive.setTextColor(context.getResources().getColor(R.color.bg_toobar));
			receive.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.my_exchangecenter_exchangebtn_background));
			receive.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// data and position are captured from this bind, so the callback updates that
					// item and reports that position even if the row has been rebound since.
					AppLogUtil.log_i(CellTaskCustemView.class.getSimpleName(), data.getTask_id() + "");
					TaskRequests.receiveTask(context, data.getTask_id(), new JsonResponseListener() {
						@Override
						public void didSuccess(String tag, JSONObject response) {
							// The toast shows the server's errorMsg field even on success.
							ToastUtil.getInstance().showToast(context, response.getString("errorMsg"));
							// Setting status 1 on the item makes the next bind show the
							// in-progress button; the event carries the row position.
							data.setStatus(1);
							TaskReceiveEvent event = new TaskReceiveEvent();
							event.setPosition(position);
							BusProvider.getInstance().post(event);
							// The response's data field is parsed as a whole MD_CustomTask, but
							// only its task_items are used. They replace the item's list and feed
							// a new adapter, so both this card and any later rebind show the
							// updated sub-items.
							MD_CustomTask bean = JSON.parseObject(response.getString("data"), MD_CustomTask.class);
							adapter = new TaskItemAdapter(context, TaskTypeDataUtil.getData(bean.getTask_items()));
							data.setTask_items(bean.getTask_items());
							tasklist.setAdapter(adapter);
						}

						@Override
						public void didFail(String tag, String reason) {
						}
					}).execute();
				}
			});
		}


	}

}
