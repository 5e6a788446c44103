/*
 * Lists completed task records with image and title, plus a line of reward and completion time.
 */
package com.lantenix.adapter.find.task;

import android.content.Context;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.task.Task;

import java.util.List;

/**
 * 任务记录：任务标题、得到的奖励和完成时间
 */
public class TaskRecordAdapter extends FindRowAdapter<Task> {

	public TaskRecordAdapter(Context context, List<Task> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, Task item, Row row) {
		showImage(row.image, item.image);
		row.title.setText(item.task_title);
		// Example: score 5 done at time t reads +5  t.
		row.text.setText("+" + item.score + "  " + item.done_time);
	}
}
