/*
 * A row for multi-step tasks, bound from an MD_ZdyTaskItem, using cell_customtask_multil in both
 * the constructors and getLayoutResId. initViews writes the description and the progress text. It
 * then picks between a status icon and the progress text, based on the item's status and whether
 * its progress string is empty.
 */
package com.lantenix.view.lantenix.my.mytask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.mytask.MD_ZdyTaskItem;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.TextView;

public class CellMultilTaskView extends RelativeLayout implements AdapterItem<MD_ZdyTaskItem> {
	private TextView description;
	private TextView progress_des;
	private ImageView complete_tag;
	private Context context;

	public CellMultilTaskView(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	public CellMultilTaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CellMultilTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}


	@Override
	public View getLayout() {
		return this;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.cell_customtask_multil;
	}

	protected void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.cell_customtask_multil, this, true);
	}

	@Override
	public void initViews(ViewHolder holder, MD_ZdyTaskItem data, int position) {
		description = holder.getView(R.id.description);
		progress_des = holder.getView(R.id.progress_des);
		complete_tag = holder.getView(R.id.complete_tag);

		description.setText(data.getDescription());
		// This is written before the status check, but it stays visible only when the last branch
		// runs.
		progress_des.setText(data.getProgress());
		// Status 2 wins: a finished task shows task_complete even if it has progress text.
		// Otherwise an empty progress string shows task_no_progress, and any other progress is
		// shown as text with the icon hidden. Each branch sets both visibilities, so a reused row
		// never keeps the state of the item it showed before.
		if (2 == data.getStatus()) {
			//显示完成的状态
			complete_tag.setVisibility(VISIBLE);
			progress_des.setVisibility(GONE);
			complete_tag.setImageDrawable(getResources().getDrawable(R.mipmap.task_complete));
		} else if (StrUtil.isEmpty(data.getProgress())) {
			complete_tag.setVisibility(VISIBLE);
			progress_des.setVisibility(GONE);
			complete_tag.setImageDrawable(getResources().getDrawable(R.mipmap.task_no_progress));
		} else {
			complete_tag.setVisibility(GONE);
			progress_des.setVisibility(VISIBLE);
			progress_des.setText(data.getProgress());

		}


	}


}
