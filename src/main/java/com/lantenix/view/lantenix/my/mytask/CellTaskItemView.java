/*
 * A task-category row, bound from an MD_TaskItem, inflating list_group_item. initViews sets the
 * title, an optional icon with its description, a color swatch, and a click on the container. The
 * click opens TaskListActivity and passes this item's title and type as string extras.
 */
package com.lantenix.view.lantenix.my.mytask;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.my.TaskListActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.mytask.MD_TaskItem;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.TextView;

public class CellTaskItemView extends RelativeLayout implements AdapterItem<MD_TaskItem> {
	TextView title;
	ImageView img;
	TextView des;
	SimpleDraweeView task_img;
	RelativeLayout container;
	Context context = null;

	public CellTaskItemView(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	public CellTaskItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CellTaskItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}


	@Override
	public View getLayout() {
		return this;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.list_group_item;
	}

	protected void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.list_group_item, this, true);
	}

	@Override
	public void initViews(ViewHolder holder, final MD_TaskItem data, int position) {
		title = holder.getView(R.id.title);
		des = holder.getView(R.id.des);
		task_img = holder.getView(R.id.task_img);
		img = holder.getView(R.id.img);
		container = holder.getView(R.id.container);


		title.setText(data.getTitle());
		String image = data.getIcon();
		// The icon decides both views. With no icon the description is hidden too, even if it has
		// text. With an icon both are shown and refreshed, which also undoes a hidden state left
		// by an item bound earlier.
		if (StrUtil.isEmpty(image)) {
			des.setVisibility(GONE);
			task_img.setVisibility(GONE);
		} else {
			des.setVisibility(VISIBLE);
			task_img.setVisibility(VISIBLE);
			task_img.setImageURI(Uri.parse(image));
			des.setText(data.getDescription());

		}

		// Color.parseColor accepts #RRGGBB, #AARRGGBB or a known color name and throws
		// IllegalArgumentException for anything else, so col_color must arrive in one of those
		// forms.
		img.setBackgroundColor(Color.parseColor(data.getCol_color()));
		container.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getContext(), TaskListActivity.class);
				i.putExtra("title", data.getTitle());
				// The type is sent as a string made by appending "", so the receiving screen must
				// read it with getStringExtra; type 3 travels as "3".
				i.putExtra("type", data.getType() + "");
				getContext().startActivity(i);
			}
		});
	}


}
