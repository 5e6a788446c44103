/*
 * Lists likes by passing each ZanEntity's avatar, nickname, liked text and action time to
 * SystemMsgAdapter.fillRow, sharing the notice row layout.
 */
package com.lantenix.adapter.msg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lantenix.model.msg.ZanEntity;

import java.util.ArrayList;

/**
 * 赞我的列表：头像、昵称、赞的内容、时间
 */
public class ZanAdapter extends BaseAdapter {
	Context context;
	ArrayList<ZanEntity> list;
	ListView listView;

	public ZanAdapter(Context context, ArrayList<ZanEntity> list) {
		this.context = context;
		this.list = list;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ZanEntity zan = list.get(position);
		// fillRow treats getActtime as seconds, so it must be empty or a decimal string.
		return SystemMsgAdapter.fillRow(context, convertView, zan.getAvatar(), zan.getNickname(), zan.getZan_word(), zan.getActtime());
	}
}
