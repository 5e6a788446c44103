/*
 * Maps data positions to the ListView's visible children: a data position, plus the header count,
 * minus the first visible position gives the child index. sync() posts to the list so the work
 * runs after the pending layout, then visits each visible child. sync(position) adds a
 * BqParentView only to an empty view_bq container, so repeated calls do not stack tags. reset()
 * empties the visible containers first so the following sync builds them again.
 */
package com.lantenix.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lantenix.R;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;
import com.lantenix.util.StrUtil;
import com.lantenix.view.lantenix.widget.BqParentView;

import java.util.List;

/**
 * 给列表中可见的图片行加上贴图标签(气泡文字、表情、语音)视图：每行的 view_bq 容器里放一个由
 * 帖子 extra 生成的 BqParentView。列表的数据变化或回到界面后调用 sync()/refresh()。
 */
public class BubbleMouseSync {

	final Context context;
	final ListView listView;
	final BaseAdapter adapter;
	final List<? extends BaseEntity> datas;

	public BubbleMouseSync(Context context, ListView listView, BaseAdapter adapter,
			List<? extends BaseEntity> datas) {
		this.context = context;
		this.listView = listView;
		this.adapter = adapter;
		this.datas = datas;
	}

	public BubbleMouseSync(Context context, ListView listView, List<? extends BaseEntity> datas) {
		this(context, listView, null, datas);
	}

	/**
	 * 列表布局完成后，给所有可见行加标签
	 */
	public void sync() {
		listView.post(new Runnable() {
			@Override
			public void run() {
				// This is the data index of the first visible child. With one header and first
				// visible position 0 it is -1, which sync(int) rejects for the header row.
				int first = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
				for (int i = 0; i < listView.getChildCount(); i++) {
					sync(first + i);
				}
			}
		});
	}

	/**
	 * 给数据第 position 行(不计表头)加标签；行不可见或已有标签时不变
	 */
	public void sync(int position) {
		if (position < 0 || position >= datas.size() || !(datas.get(position) instanceof MainEntity)) {
			return;
		}
		String extra = ((MainEntity) datas.get(position)).getExtra();
		// An empty extra, or an empty JSON object or array, means there is nothing to show.
		if (StrUtil.isEmpty(extra) || "{}".equals(extra) || "[]".equals(extra)) {
			return;
		}
		// For example, position 5 with one header and first visible position 3 is child 3. A row
		// that is off screen gives null, and nothing is added for it.
		View row = listView.getChildAt(position + listView.getHeaderViewsCount()
				- listView.getFirstVisiblePosition());
		View container = row == null ? null : row.findViewById(R.id.view_bq);
		if (container instanceof ViewGroup && ((ViewGroup) container).getChildCount() == 0) {
			container.setVisibility(View.VISIBLE);
			((ViewGroup) container).addView(new BqParentView(context, extra));
		}
	}

	public void refresh() {
		sync();
	}

	/**
	 * 新的第一页：去掉可见行上旧的标签后重新添加
	 */
	public void reset() {
		for (int i = 0; i < listView.getChildCount(); i++) {
			// Recycled rows keep tags from their old data, so the containers are cleared before
			// sync adds fresh ones.
			View container = listView.getChildAt(i).findViewById(R.id.view_bq);
			if (container instanceof ViewGroup) {
				((ViewGroup) container).removeAllViews();
			}
		}
		sync();
	}
}
