/*
 * Shows the posts of one category, with two tabs that choose the sort order sent to the server.
 * loadData requests a page through CommentApi.requestCategoryPosts and FenleiRequestCallback,
 * while FenleiRefreshListener drives pull-to-refresh and load-more. Tapping a tab animates the
 * indicator, switches colours, resets to page 1 and reloads. buildDisplayList and openDetail
 * flatten posts into rows and map a tapped row back to its post.
 */
package com.lantenix.activity.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.main.MainListAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.main.MainDetailActivity;
import com.lantenix.helper.BubbleMouseSync;
import com.lantenix.util.DensityUtils;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.ImageLoader;
import com.lantenix.manager.ThemeManager;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;
import com.lantenix.model.main.PinlunEntity;
import com.lantenix.net.api.CommentApi;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 分类详情
 */
@SuppressLint("DefaultLocale")
public class FenleiDetailActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	@ViewInject(R.id.listview)
	CCListView listView;

	BubbleMouseSync listHelper;
	public ArrayList<BaseEntity> entities;
	BaseAdapter adapter;

	@ViewInject(R.id.layout_head)
	View headLayout;

	TextView leftTab;
	TextView rightTab;
	ImageView indicator;

	/**
	 * Index of the selected tab, 0 or 1; the indicator offset and loadData both read it.
	 */
	int currentTab;
	String sortType = "1";
	String title;
	String categoryId;
	/**
	 * pageIndex is 1-based and reset to 1 on every tab change; pageSize is fixed at 10.
	 */
	int pageSize = 10;
	int pageIndex = 1;

	private void selectTab(int tabId) {
		// The tab-to-sort mapping flips for category 0: there the right tab sends 1 and the left
		// sends 0, elsewhere the right sends 0 and the left 1. The chosen tab turns YELLOW and the
		// other NAV_TITLE.
		if (R.id.txt_2 == tabId) {
			leftTab.setTextColor(ThemeManager.getInstance().getColor("NAV_TITLE"));
			rightTab.setTextColor(ThemeManager.getInstance().getColor("YELLOW"));
			if ("0".equals(categoryId)) {
				sortType = "1";
			} else {
				sortType = "0";
			}

		} else {
			rightTab.setTextColor(ThemeManager.getInstance().getColor("NAV_TITLE"));
			leftTab.setTextColor(ThemeManager.getInstance().getColor("YELLOW"));
			if ("0".equals(categoryId)) {
				sortType = "0";
			} else {
				sortType = "1";
			}
		}
		pageIndex = 1;
		loadData();

	}

	/**
	 * Returns the index of the nearest post at or before index whose ppid equals parentId and
	 * whose isDc is non-zero, or -1.
	 */
	protected int findPreviousIndex(String parentId, int index,
			ArrayList<BaseEntity> list) {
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
	 * A post with comments becomes the post row, comment rows of viewType 3, then a viewType 4
	 * summary, all carrying the post's ppid as oneId.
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

	/**
	 * Created with the instance, so it exists before onCreate registers it with the list.
	 */
	public PullListener refreshListener = new FenleiRefreshListener(this);

	protected void openDetail(int jumpType, int position,
			ArrayList<BaseEntity> list) {
		// position - 1 turns the click position into a list index; a row other than type 0 or 1
		// with no oneId opens nothing.
		BaseEntity data = list.get(position - 1);
		int targetPosition;
		if (data.getViewType() == 0
				|| data.getViewType() == 1) {
			targetPosition = position - 1;
		} else {
			if (!StringUtils.isEmpty(data.getOneId())) {
				targetPosition = findPreviousIndex(data.getOneId(),
						position - 1, list);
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

	public void switchTab(int index) {
		int tabId = 0;
		// Indexes other than 0 and 1 leave tabId at 0, which selectTab treats as the left tab.
		switch (index) {
		case 0:
			tabId = R.id.txt_1;
			break;
		case 1:
			tabId = R.id.txt_2;
			break;

		default:
			break;
		}
		// 设置指示器位置
		TranslateAnimation anim = new TranslateAnimation(indicator.getWidth()
				* currentTab, indicator.getWidth() * index, 0f, 0f);
		// The indicator slides from currentTab to index times its own width over 200 ms and stays
		// there; with a 540 px indicator, going from tab 0 to tab 1 moves it from 0 to 540.
		anim.setFillAfter(true);
		anim.setDuration(200);
		indicator.startAnimation(anim);
		// Updated before selectTab so that loadData sees the new tab.
		currentTab = index;
		// 切换tab
		selectTab(tabId);
	}

	public void loadData() {
		// Covers the first load, where sortType still holds its initial 1 although tab 0 of
		// category 0 maps to 0.
		if ("0".equals(categoryId) && currentTab == 0) {
			sortType = "0";
		}
		CommentApi
				.getInstance()
				.requestCategoryPosts(categoryId, sortType, pageSize + "", pageIndex + "",
						new FenleiRequestCallback(this), this).send();
	}

	@Override
	public void onClick(View v) {
		// Any view other than txt_2 selects tab 0.
		int index = 0;
		switch (v.getId()) {
		case R.id.txt_2:
			index = 1;
			break;

		default:
			break;
		}
		switchTab(index);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_find_fenlei_detail);
		navBar = setupNavBar();
		navBar.setLogo(R.drawable.drop_back);
		Intent intent = getIntent();
		// The Hot default survives only when there is no intent; a missing title extra yields
		// null.
		title = "Hot";
		if (intent != null) {
			title = intent.getStringExtra("title");
			categoryId = intent.getStringExtra("id");
		}

		navBar.setTitleText(title);

		entities = new ArrayList<BaseEntity>();

		listHelper = new BubbleMouseSync(this, listView, adapter, entities);
		adapter = new MainListAdapter(this, entities, listHelper);
		listView.setAdapter(adapter, ImageLoader.getInstance().getScrollListener());
		// 监听加载更多（下拉刷新）
		listView.setAbOnListViewListener(refreshListener);
		// 监听列表点击
		listView.setOnItemClickListener(this);

		indicator = (ImageView) headLayout.findViewById(R.id.img_line_selected);
		leftTab = (TextView) headLayout.findViewById(R.id.txt_1);
		rightTab = (TextView) headLayout.findViewById(R.id.txt_2);
		leftTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);

		// The id extra is required, since categoryId is dereferenced here. Categories other than 0
		// relabel the left tab 最热 and the right tab 最新.
		if (!categoryId.equals("0")) {
			rightTab.setText("最新");
			leftTab.setText("最热");
		}

		DisplayMetrics displayMetrics = new DisplayMetrics();
		displayMetrics = getResources().getDisplayMetrics();
		int screenWidth = displayMetrics.widthPixels;

		// Each tab gets half the screen width, so indicator.getWidth() equals one tab's width; on
		// a 1080 px screen it is 540 px wide and 2 dp tall.
		LinearLayout.LayoutParams tabUpLayoout = new LinearLayout.LayoutParams(screenWidth / 2,
				DensityUtils.dip2px(this, 2.0F));
		indicator.setLayoutParams(tabUpLayoout);

		loadData();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Jump type 2 is passed on to MainDetailActivity from this screen.
		openDetail(2, position, entities);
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
