/*
 * Inflates one timeline row from layout_pk_timeline_item and fills its title; each build call
 * returns a new view with no parent.
 */
package com.lantenix.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lantenix.R;

/**
 * 时间轴的一项：文字(时间和标题)后接一段连线(R.id.time_line)，最后一项由调用者隐藏连线
 */
public class TimelineItemBuilder {

	private final Context context;

	public TimelineItemBuilder(Context context) {
		this.context = context;
	}

	public View build(String text) {
		// With a null root the root's layout_ attributes are dropped, so the container the caller
		// adds the view to decides its size.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_pk_timeline_item, null);
		((TextView) view.findViewById(R.id.txt_title)).setText(text);
		return view;
	}
}
