/*
 * Hooks its own scroll and recycler listeners onto the RecyclerView when it is built.
 * putBQViewPosition replaces the set of visible rows, sets allow, wakes threads waiting on lock
 * and starts a new BQSyncThread. addBQViews turns each labelled photo among those rows into a
 * handler message. Each message has what 1, the row in arg1 and the label JSON in obj.
 */
package com.lantenix.async;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Photo;
import com.lantenix.util.StrUtil;
import com.lantenix.view.lantenix.widget.BqParentView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 列表停止滚动后，给可见的图片行加上贴图标签(表情、文字、语音)视图
 */
public class BQSync {

	final Context context;
	final RecyclerView recyclerView;
	final List<BaseBean> mDatas;
	/** 滚动中为false，添加线程等待 */
	volatile boolean allow = true;
	/**
	 * Monitor for the notifyAll below. allow is volatile, so a thread sees a change made on
	 * another thread.
	 */
	final Object lock = new Object();
	/** 当前可见的行 */
	final Set<Integer> mPoisitions = new HashSet<Integer>();
	private final Handler handler = new BQSyncHandler(this);

	public BQSync(Context context, RecyclerView recyclerView, List<BaseBean> mDatas) {
		this.context = context;
		this.recyclerView = recyclerView;
		this.mDatas = mDatas;
		recyclerView.addOnScrollListener(new BQSyncScrollListener(this));
		recyclerView.setRecyclerListener(new BQSyncRecyclerListener(this));
	}

	/**
	 * 列表数据变化后调用：布局完成后重新记录可见行并添加标签
	 */
	public void notifyBqRefresh() {
		handler.sendEmptyMessage(100);
	}

	void lock() {
		allow = false;
	}

	/**
	 * 记录可见行 first..last，放开等待中的添加线程并开始添加
	 */
	void putBQViewPosition(int first, int last) {
		synchronized (mPoisitions) {
			mPoisitions.clear();
			// A negative first is raised to 0, and a last below first leaves the set empty. For
			// example, first -1 and last 2 give {0, 1, 2}.
			for (int i = Math.max(first, 0); i <= last; i++) {
				mPoisitions.add(i);
			}
		}
		allow = true;
		synchronized (lock) {
			lock.notifyAll();
		}
		// Each call starts another thread, even while an earlier one is still running.
		new BQSyncThread(this).start();
	}

	/**
	 * 可见行中带标签数据(extra)的图片，交给主线程加视图
	 */
	void addBQViews() {
		for (int position : mPoisitions) {
			// Rows past the end of the data and rows that are not MD_Photo are skipped.
			if (position >= mDatas.size() || !(mDatas.get(position) instanceof MD_Photo)) {
				continue;
			}
			String extra = ((MD_Photo) mDatas.get(position)).getExtra();
			// Empty JSON objects and arrays count as having no labels.
			if (StrUtil.isEmpty(extra) || "{}".equals(extra) || "[]".equals(extra)) {
				continue;
			}
			Message msg = handler.obtainMessage(1, position, 0, extra);
			handler.sendMessage(msg);
		}
	}

	View createViewByJson(String json) {
		return new BqParentView(context, json);
	}
}
