/*
 * Lists comments by handing each row to SystemMsgAdapter.fillRow with the comment's avatar, name,
 * text and timestamp. The comment list therefore shares the notice row layout and its view
 * recycling.
 */
package com.lantenix.adapter.msg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lantenix.model.msg.CommentEntity;

import java.util.ArrayList;

/**
 * 评论列表（收到的 type="recive"，发出的 type=""）：头像、昵称、评论内容、时间
 */
public class CommentAdapter2 extends BaseAdapter {
	Context context;
	ArrayList<CommentEntity> list;
	String type;
	ListView listView;

	public CommentAdapter2(Context context, ArrayList<CommentEntity> list, String type) {
		this.context = context;
		this.list = list;
		this.type = type;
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
		CommentEntity comment = list.get(position);
		// getDateline is read as seconds by fillRow, which multiplies it by 1000. It must be empty
		// or a decimal string, or parsing throws.
		return SystemMsgAdapter.fillRow(context, convertView, comment.getAvatar(), comment.getName(),
				comment.getInclude_words(), comment.getDateline());
	}
}
