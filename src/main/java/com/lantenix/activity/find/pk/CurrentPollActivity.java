/*
 * Shows a paged grid of entries in one poll, chosen by the "pkid" intent extra, along with the
 * poll header, a timeline, voting and a sort menu. initGridView queues the poll-info request
 * through RequestManager, and loadPkList runs the list request with PkListCallback. The fields
 * page and sortOrder are shared state: onRefresh updates page, and every loadPkList call reads it.
 * A vote is sent only for a logged-in user and carries the tapped grid position to VoteCallback.
 * The detail row works only after pkInfo has been set.
 */
package com.lantenix.activity.find.pk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.WebViewActivity;
import com.lantenix.adapter.MenuAdapter;
import com.lantenix.adapter.find.pk.OnVoteListener;
import com.lantenix.adapter.find.pk.PkGridAdapter;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.MenuItem;
import com.lantenix.model.find.pk.InfoTitle;
import com.lantenix.model.find.pk.MyPkListEntity;
import com.lantenix.model.find.pk.PkInfo;
import com.lantenix.model.find.pk.Timeline;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.PkApi;
import com.lantenix.util.TimelineItemBuilder;
import com.lantenix.util.ToastUtils;
import com.lantenix.view.pullview.lib.OnRefreshListener;
import com.lantenix.view.pullview.lib.PullToRefreshGridView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class CurrentPollActivity extends BaseActivity implements OnClickListener, OnVoteListener, OnRefreshListener {

	@ViewInject(R.id.pull_refresh_grid)
	PullToRefreshGridView refreshGrid;
	private GridView gridView;
	@ViewInject(R.id.time_layout)
	LinearLayout timeLayout;
	@ViewInject(R.id.doing_btn_detail)
	LinearLayout doingDetailLayout;
	ArrayList<MyPkListEntity> pkList;
	PkInfo pkInfo;
	/**
	 * One-based page number, sent as a string together with a fixed page size of "20".
	 */
	int page = 1;
	PkGridAdapter adapter = null;
	ImageView rightButton;
	/**
	 * Stays null until onCreate sets "desc" after the first load. That first load passes ""
	 * explicitly, and later refreshes send this field.
	 */
	String sortOrder = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_pk_current_poll);
		navBar = setupNavBar();
		navBar.setTitleText("本期投票");
		navBar.setLogo(R.drawable.drop_back);
		rightButton = addRightImageButton(R.drawable.drop_right_btn_friend);
		initGridView();
		loadPkList("");
		sortOrder = "desc";
		setListeners();
	}

	void showInfoTitle(InfoTitle info) {
		TextView pkText = (TextView) findViewById(R.id.current_poll_doing_text);
		pkText.setText(info.getPktxt());
		ImageView pkImg = (ImageView) findViewById(R.id.doing_img);
		getBitmapUtils().display(pkImg, info.getImage());
	}

	void showTimeline(ArrayList<Timeline> timelineList) {
		// A null or empty list leaves timeLayout untouched. Rows are only ever appended, so a
		// second call adds a second set.
		if (timelineList == null || timelineList.isEmpty()) {
			return;
		}

		int i = 0;
		int length  = timelineList.size();
		for (Timeline timeline : timelineList) {
			TimelineItemBuilder builder = new TimelineItemBuilder(this);
			String time = timeline.getTime();
			String title = timeline.getTitle();
			View v = builder.build(time + "\n" + title);
			// Only the last row hides its connector line. With 3 entries, i reaches 2 == length -
			// 1 on the third row.
			if (i == length - 1) {
				ImageView timeLine = (ImageView) v.findViewById(R.id.time_line);
				timeLine.setVisibility(View.GONE);
			}
			timeLayout.addView(v);
			i++;
		}

	}

	final void loadPkList(String sortOrder) {
		PkListCallback callback = new PkListCallback(this);
		// pkid is read from the intent again on every page. page is sent as a string, so page 2 is
		// sent as "2".
		PkApi.getInstance().getPkList(getIntent().getStringExtra("pkid"), sortOrder, String.valueOf(page), "20", callback, this).execute();
	}

	private void initGridView() {
		pkList = new ArrayList<MyPkListEntity>();
		adapter = new PkGridAdapter(this, pkList);
		adapter.setOnVoteListener(this);
		refreshGrid.setOnRefreshListener(this);
		// gridView is assigned here, which is why setListeners must run after initGridView.
		gridView = refreshGrid.getRefreshableView();
		gridView.setAdapter(adapter);

		String pkId = getIntent().getStringExtra("pkid");
		CurrentPollInfoCallback callback = new CurrentPollInfoCallback(this);
		NetRequest request = PkApi.getInstance().getPkInfo(pkId, callback, this);
		RequestManager.getInstance().addRequest(request);
	}

	private void setListeners() {
		gridView.setOnItemClickListener(new PollItemClickListener(this));

		doingDetailLayout.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	/**
	 * 点击投票
	 */
	@Override
	public void onVote(int position) {

		if (UserManager.getInstance().getUser() == null) {
			ToastUtils.show("请登录后投票！");
		} else {
			// position indexes pkList, the same list the adapter shows, so grid positions and list
			// entries match.
			MyPkListEntity entity = pkList.get(position);
			String applyId = entity.getApplyid();

			// VoteCallback gets the position so the response can be tied to that grid entry.
			PkApi.getInstance().vote(applyId, new VoteCallback(this, position), this).execute();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_right:
				showNavDropDown();
				break;
			case R.id.doing_btn_detail:

				// pkInfo stays null until the info response sets it, so a tap before then does
				// nothing.
				if (pkInfo != null) {
					Intent intent = new Intent(this, WebViewActivity.class);
					String url = "http://api.community.example/v2/pk.html?do=detail&pkid=" + pkInfo.getInfo().getPkid();
					intent.putExtra("url", url);
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}

	private void showNavDropDown() {
		View view = layoutInflater.inflate(R.layout.main_menu_list_pop, null);
		view.setBackgroundDrawable(getResources().getDrawable(R.drawable.index_class_pop_bg1));
		ListView list = (ListView) view.findViewById(R.id.pop_list);
		List<MenuItem> menuItems = new ArrayList<MenuItem>();
		// The menu order is fixed: index 0 is ascending and index 1 is descending.
		MenuItem item1 = new MenuItem("升序");
		MenuItem item2 = new MenuItem("降序");

		menuItems.add(item1);
		menuItems.add(item2);
		MenuAdapter menuAdapter = new MenuAdapter(this, menuItems, R.layout.cell_pop_item, 3);
		list.setAdapter(menuAdapter);
		navBar.setRightDropDown(view);

		list.setOnItemClickListener(new SortItemClickListener(this));

	}

	/**
	 * 刷新，重新加载pk列表
	 */
	@Override
	public void onRefresh() {

		// Pulling the header restarts at page 1, and pulling the footer moves to the next page,
		// e.g. from 3 to 4. If neither is shown, the same page is reloaded.
		if (refreshGrid.isHeaderShown()) {
			page = 1;
		} else if (refreshGrid.isFooterShown()) {
			page++;
		}
		
		loadPkList(sortOrder);
	}

}
