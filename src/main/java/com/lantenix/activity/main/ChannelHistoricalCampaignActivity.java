/*
 * Shows a pull-to-refresh, load-more list of BaseBean items with a comment input bar, for the
 * channel given by the ppid extra. The same mDatas list is passed to the adapter, the BQSync
 * helper and CommentSendView. Refresh and load-more both call sendNet, and a refresh first resets
 * page_id to "0". An Otto event carrying a list position loads the reply target at that position
 * into the comment bar and then scrolls the list to it.
 */
package com.lantenix.activity.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.adapter.main.MainAaaWaterFallAdapter;
import com.lantenix.async.BQSync;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.comments.MD_CommentUserInfo;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.view.lantenix.main.view.CommentSendView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class ChannelHistoricalCampaignActivity extends BaseActivity implements
		RecylerLoadMoreListener {

	@Bind(R.id.listView)
	ExRecyclerView listView;
	@Bind(R.id.load_more_list_view_ptr_frame)
	PtrCustomFrameLayout ptrFrameLayout;
	@Bind(R.id.view_comment_send)
	CommentSendView view_comment_send;
	@Bind(R.id.layout_keybord)
	View layout_keybord;

	MainAaaWaterFallAdapter adapter;
	BQSync bqSync;
	String page_id = "0";
	/**
	 * onCreate replaces this default with the intent extra, which is null when the extra is
	 * absent.
	 */
	String ppid = "1063063";
	int page_limit = 10;

	ArrayList<BaseBean> mDatas = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this, R.layout.activity_channel_historical_campaign);
		setTabTitleTxt("历时活动");
		ppid = getIntent().getStringExtra("ppid");
		BusProvider.getInstance().register(this);
		view_comment_send.setPpid(ppid);
		// init must run before the two calls below because it creates adapter; calling setAdapter
		// earlier would pass null.
		init();
		view_comment_send.setmDatas(mDatas);
		view_comment_send.setAdapter(adapter);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While the comment keyboard is open, a touch above the top edge of the comment bar only
		// closes it. Returning true keeps that touch from reaching the views underneath.
		if (view_comment_send.isShowKeyword()) {
			int[] local = new int[2];
			view_comment_send.getLocationInWindow(local); // 获取在当前窗口内的绝对坐标
			if (ev.getY() < local[1]) {
				view_comment_send.hideKeyWord();
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private void init() {
		// 设置适配器
		adapter = new MainAaaWaterFallAdapter(this, mDatas);
		LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, true);
		ptrFrameLayout.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// 默认实现，根据实际情况做改动
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				page_id = "0";
				sendNet();
			}
		});
		listView.setItemAnimator(new FadeInUpAnimator());
		listView.addFooterView(new LoadMoreRecylerFooterView(this));
		listView.getFooterView().setVisibility(View.GONE);
		listView.setRecylerLoadMoreListener(this);
		listView.setAdapter(adapter);
		listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		bqSync = new BQSync(this, listView, mDatas);
	}

	public void sendNet() {

	}

	@Override
	public void loadMore() {
		// 加载更多
		sendNet();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusProvider.getInstance().unregister(this);
		// Unregistering first means no further Otto event can index into the emptied list.
		mDatas.clear();
	}

	/************
	 * otto监听
	 ***********************/
	@Subscribe
	public void onOttoItemClick(CommentOnItemClickEvent event) {
		final int position = event.getPosition();
		// The event position indexes mDatas directly, so a position outside the list throws
		// IndexOutOfBoundsException.
		BaseBean mBaseBean = mDatas.get(position);
		// Only MD_Reply and MD_CommentUserInfo items start a reply; for any other bean type the
		// method does nothing.
		if (mBaseBean instanceof MD_Reply) {
			MD_Reply mC = (MD_Reply) mBaseBean;
			final String pcid = mC.getPcid();
			view_comment_send.setNetParams(pcid, mC.getGroup_order(), mC.getFrom_nickname(), position);
			// The scroll runs 500 ms later on the looper of the calling thread, not at once.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					listView.scrollToPosition(position);
				}

			}, 500);
		}
		if (mBaseBean instanceof MD_CommentUserInfo) {
			MD_CommentUserInfo mC = (MD_CommentUserInfo) mBaseBean;
			final String pcid = mC.getPcid();
			// For this bean type the nickname comes from the nested user info, not from a
			// from_nickname field.
			view_comment_send.setNetParams(pcid, mC.getGroup_order(), mC.getUserInfo().getNickname(), position);
			new Handler().postDelayed(new Runnable() {
				public void run() {
					listView.scrollToPosition(position);
				}

			}, 500);

		}
	}

}
