/*
 * Lists tasks with image and title, plus a line of remark, reward and progress.
 */
package com.lantenix.adapter.find.task;

import android.content.Context;

import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.task.Task;

import java.util.List;

/**
 * 任务：标题、说明、奖励和完成次数
 */
public class TaskAdapter extends FindRowAdapter<Task> {

	public TaskAdapter(Context context, List<Task> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, Task item, Row row) {
		showImage(row.image, item.image);
		row.title.setText(item.task_title);
		// Example: remark r, score 5 and 2 of 3 times done reads r  +5  2/3.
		row.text.setText(item.task_remark + "  +" + item.score + "  " + item.now_times + "/" + item.limit_times);
	}
}
