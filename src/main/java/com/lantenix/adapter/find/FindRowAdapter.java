/*
 * Base list adapter for the find pages: it holds the item list, inflates one row layout, keeps the
 * four row views in a Row holder stored as the view tag, and hands each item to the subclass's
 * bind. Before every bind it hides the button and removes its listener, so a subclass only has to
 * turn the button on when it wants one. showImage loads a network image or clears the view when
 * there is no address.
 */
package com.lantenix.adapter.find;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 发现页各列表的行：一张图、标题、说明和一个按钮(默认隐藏)，由子类填入每一项的内容。
 */
public abstract class FindRowAdapter<T> extends BaseAdapter {

	protected final Context context;
	protected final List<T> items;
	/**
	 * Row layout id: the two-argument constructor uses the list row layout, and grid subclasses
	 * pass their own layout.
	 */
	final int layout;

	protected FindRowAdapter(Context context, List<T> items, int layout) {
		this.context = context;
		this.items = items;
		this.layout = layout;
	}

	/** 列表行 */
	protected FindRowAdapter(Context context, List<T> items) {
		this(context, items, R.layout.cell_find_row);
	}

	@Override
	public int getCount() {
		// A null list counts as empty; getItem has no such guard, so it depends on getCount
		// keeping positions in range.
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Row row;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
			row = new Row(convertView);
			convertView.setTag(row);
		} else {
			row = (Row) convertView.getTag();
		}
		// Reset before bind because rows are recycled: without it, a button shown for one item
		// would reappear, with its old listener, on another.
		row.button.setVisibility(View.GONE);
		row.button.setOnClickListener(null);
		bind(position, getItem(position), row);
		return convertView;
	}

	protected abstract void bind(int position, T item, Row row);

	/** 网络图片，地址为空时清空 */
	protected void showImage(ImageView view, String url) {
		if (TextUtils.isEmpty(url)) {
			view.setImageDrawable(null);
		} else {
			Picasso.with(context).load(url).into(view);
		}
	}

	public static class Row {
		public final ImageView image;
		public final TextView title;
		public final TextView text;
		public final Button button;

		Row(View view) {
			image = (ImageView) view.findViewById(R.id.find_row_image);
			title = (TextView) view.findViewById(R.id.find_row_title);
			text = (TextView) view.findViewById(R.id.find_row_text);
			button = (Button) view.findViewById(R.id.find_row_button);
		}
	}
}
