/*
 * Shows the caller's offline queue as padded text rows and reuses the recycled TextView.
 * updateItem swaps in a new copy of an entry, found by id, and redraws. Row ids are the entries'
 * own ids rather than their positions.
 */
package com.lantenix.adapter.story;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantenix.db.model.DBOfflineQueue;
import com.lantenix.util.DensityUtils;

import java.util.List;

/**
 * Rows of the offline upload queue: what is uploaded and how far it has got.
 */
public class QueueAdapter extends BaseAdapter {
	Context context;
	List<DBOfflineQueue> queue;

	public QueueAdapter(Context context, List<DBOfflineQueue> queue) {
		this.context = context;
		this.queue = queue;
	}

	/**
	 * Replaces the queue entry with the same id by this one, e.g. with new progress.
	 */
	public void updateItem(DBOfflineQueue item) {
		// Only the first entry with a matching id is replaced. With no match the list stays as it
		// was, but the view is still redrawn.
		for (int i = 0; i < queue.size(); i++) {
			if (queue.get(i).getId() == item.getId()) {
				queue.set(i, item);
				break;
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null queue counts as an empty list here.
		return queue == null ? 0 : queue.size();
	}

	@Override
	public Object getItem(int position) {
		return queue.get(position);
	}

	@Override
	public long getItemId(int position) {
		return queue.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(context);
			// Padding is set only when the row is first made, because a recycled row already has
			// it.
			int padding = DensityUtils.dip2px(context, 12);
			row.setPadding(padding, padding, padding, padding);
		}
		DBOfflineQueue item = queue.get(position);
		// STATE_READ shows waiting, and STATE_UPLOADING shows the percent (progressValue 40 gives
		// "上传中 40%"). Any other state shows failure.
		String state = item.getState() == DBOfflineQueue.STATE_READ ? "等待上传" : item.getState() == DBOfflineQueue.STATE_UPLOADING ? "上传中 " + item.progressValue + "%" : "上传失败";
		row.setText(item.getDes() + "\n" + state);
		return row;
	}
}
