/*
 * Shows a paged feed list titled 语音 with pull-to-refresh and load-more. Each page is requested
 * through FeedApi with the current page number and handed to AudioRequestCallback, and the same
 * entities list is given to both MainListAdapter and BubbleMouseSync. buildDisplayList flattens
 * posts and their comments into list rows, and openDetail maps a tapped row back to its post
 * before opening MainDetailActivity.
 */
package com.lantenix.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.main.MainListAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.main.MainDetailActivity;
import com.lantenix.helper.BubbleMouseSync;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.CacheManager;
import com.lantenix.manager.ImageLoader;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;
import com.lantenix.model.main.PinlunEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.FeedApi;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;

import java.util.ArrayList;

/**
 * 语音列表
 */
public class AudioActivity extends BaseActivity implements PullListener {
	BubbleMouseSync listHelper;
	/**
	 * 1-based page number: onLoadMore increments it before requesting and onRefresh resets it to
	 * 1.
	 */
	int page = 1;
	public ArrayList<BaseEntity> entities = null;
	public BaseAdapter adapter;
	CCListView listView;
	/**
	 * Private and only set here, so every request sends -1 as the feed type.
	 */
	private String categoryId = "-1";
	String keyword;
	boolean loading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.fragment_selector);
		navBar = setupNavBar();
		navBar.setTitleText("语音");
		navBar.setLogo(R.drawable.drop_back);

		entities = new ArrayList<BaseEntity>();

		listView = (CCListView) findViewById(R.id.list);
		listHelper = new BubbleMouseSync(this, listView, adapter, entities);
		adapter = new MainListAdapter(this, entities, listHelper);
		listView.setAdapter(adapter, ImageLoader.getInstance().getScrollListener());
		listView.setOnItemClickListener(new AudioItemClickListener(this));
		listView.setAbOnListViewListener(this);

		loadData(categoryId);
	}

	private void loadData(String type) {

		// The first argument 3 and the page size 20 are fixed; only page and keyword vary per
		// call.
		NetRequest request = FeedApi.getInstance().requestFeed("3", type, String.valueOf(page), "20", keyword,
				new AudioRequestCallback(this), this);
		RequestManager.getInstance().addRequest(request);

	}

	/**
	 * Walks backward from index inclusive down to 0 and returns the first MainEntity with a
	 * non-zero isDc whose ppid equals parentId, or -1 if parentId is empty or nothing matches.
	 * Example: rows [post with ppid 7, comment, summary], index 2, parentId 7 returns 0 when that
	 * post's isDc is non-zero.
	 */
	protected int findPreviousIndex(String parentId, int index, ArrayList<BaseEntity> list) {
		if (!StringUtils.isEmpty(parentId)) {
			for (; index >= 0; index--) {
				BaseEntity devList = list.get(index);
				if (devList instanceof MainEntity) {
					MainEntity pl = (MainEntity) devList;
					if (!StringUtils.isEmpty(pl.getPpid()) && pl.getIsDc() != 0) {
						String firId = pl.getPpid();
						if (parentId.equals(firId)) {
							return index;
						}
					}
				}
			}
		}
		return -1;

	}

	/**
	 * A post without comments becomes one row, its viewType forced to 0 unless it is 2. A post
	 * with comments is followed by each comment as viewType 3 and a new viewType 4 summary
	 * carrying plnum, so a post with two comments yields four rows, all tagged with the post's
	 * ppid as oneId.
	 */
	protected ArrayList<BaseEntity> buildDisplayList(ArrayList<MainEntity> data) {
		ArrayList<BaseEntity> list = new ArrayList<BaseEntity>();

		if (data == null || data.isEmpty()) {
			return list;
		}
		for (MainEntity model : data) {

			// 如果评论为空,那么就显示为一个
			if (model.getComments() == null || model.getComments().isEmpty()) {
				if (model.getViewType() != 2) {
					model.setViewType(0);
				}
				model.setOneId(model.getPpid());
				list.add(model);
				continue;
			}

			list.add(model);
			// 需要显示评论
			for (PinlunEntity comment : model.getComments()) {
				comment.setViewType(3);
				comment.setOneId(model.getPpid());
				list.add(comment);
			}

			MainEntity summary = new MainEntity();
			summary.setViewType(4);
			summary.setPlnum(model.getPlnum());
			summary.setOneId(model.getPpid());
			list.add(summary);

		}
		return list;

	}

	protected void openDetail(int jumpType, int position, ArrayList<BaseEntity> list) {

		CacheManager.getInstance().clear();
		// Click positions are one ahead of list indexes, hence position - 1. Rows of type 0 or 1
		// open themselves; other rows are resolved to their post through oneId, and nothing opens
		// if that lookup gives -1.
		BaseEntity data = list.get(position - 1);
		int targetPosition;
		if (data.getViewType() == 0
				|| data.getViewType() == 1) {
			targetPosition = position - 1;
		} else {
			if (!StringUtils.isEmpty(data.getOneId())) {
				targetPosition = findPreviousIndex(data.getOneId(), position - 1, list);
			} else {
				return;
			}
		}
		if (targetPosition != -1) {
			Intent jump = new Intent(this, MainDetailActivity.class);
			jump.putExtra("position", targetPosition);
			jump.putExtra("type", jumpType);
			startActivity(jump);
		}

	}

	@Override
	public void onLoadMore() {
		page++;
		loadData(categoryId);

	}

	@Override
	public void onRefresh() {

		page = 1;
		keyword = null;
		CacheManager.getInstance().clear();
		loadData(categoryId);

	}

	@Override
	public void onResume() {
		super.onResume();

		if (this.adapter != null) {
			this.adapter.notifyDataSetChanged();
			listHelper.refresh();
		}

	}
}
