/*
 * Shows each Word's content in the platform's one-line list item, using the position as both index
 * and row id.
 */
package com.lantenix.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantenix.model.main.Word;

import java.util.ArrayList;

/**
 * One row per quick-reply phrase.
 */
public class WordAdapter extends BaseAdapter {
	Context context;
	ArrayList<Word> words;

	public WordAdapter(Context context, ArrayList<Word> words) {
		this.context = context;
		this.words = words;
	}

	@Override
	public int getCount() {
		return words.size();
	}

	@Override
	public Object getItem(int position) {
		return words.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The root of simple_list_item_1 is a TextView, which is why the recycled or new view
			// is cast straight to TextView below.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(words.get(position).getContent());
		return convertView;
	}
}
