/*
 * Shows a paged list of entries related to the user, with pull-to-refresh, load-more and a comment
 * bar for replying to a tapped entry. initData fetches one page from MessageApi, turns the raw
 * items into typed beans through MessageDataUtil and appends them to mDatas, which the adapter,
 * the comment bar and the click handler share. Refresh resets page to 1 and replaces the list;
 * loadMore advances page before fetching. Clicks arrive as bus events and fill the comment bar
 * with the clicked entry's reply parameters; a picker result appends @-mentions to its text.
 */
package com.lantenix.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_AboutFriendInfo;
import com.lantenix.bean.MD_AboutMeInfo;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.bean.enums.Enum_AboutMeDataType;
import com.lantenix.bean.enums.Enum_UserMain;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.MessageApi;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.util.OSInfoUtil;
import com.lantenix.util.data.MessageDataUtil;
import com.lantenix.view.lantenix.main.cell.AboutMeZansView;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.main.cell.MsgeFriendView;
import com.lantenix.view.lantenix.main.cell.MsgeUserInfoView;
import com.lantenix.view.lantenix.main.cell.comment.CommentAudioView;
import com.lantenix.view.lantenix.main.cell.comment.CommentTxtView;
import com.lantenix.view.lantenix.main.view.CommentSendView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class AboutMeActivity extends BaseActivity implements
		RecylerLoadMoreListener {
	Context context = this;

	@Bind(R.id.ptrFrameLayout)
	PtrCustomFrameLayout ptrFrameLayout;

	@Bind(R.id.view_comment_send)
	CommentSendView view_comment_send;

	@Bind(R.id.listView)
	ExRecyclerView listView;
	AboutMeAdapter adapter;
	/**
	 * page is 1-based; page_limit is both the page size sent with each request and the threshold
	 * for deciding whether more can be loaded.
	 */
	int page_limit = 10;
	int page = 1;

	/**
	 * Single backing list shared by reference with the adapter and the comment bar; positions from
	 * click events index into it directly.
	 */
	ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();

	class AboutMeAdapter extends ExCommonRcvAdapter<BaseBean> {

		protected AboutMeAdapter(ArrayList<BaseBean> datas) {
			super(datas);
		}

		@Override
		protected AdapterItem<BaseBean> initItemView(Object type) {
			AdapterItem item = null;
			int _type = Integer.parseInt(type.toString());

			if (_type == Enum_AboutMeDataType.FRIEND_INFO.ordinal()) {
				item = new MsgeFriendView(context);
			}
			if (_type == Enum_AboutMeDataType.USER_INFO.ordinal()) {
				item = new MsgeUserInfoView(context);
			}
			if (_type == Enum_AboutMeDataType.REPLY_INFO_AUDIO.ordinal()) {
				item = new CommentAudioView(context);
			}
			if (_type == Enum_AboutMeDataType.REPLY_INFO_TEXT.ordinal()) {
				item = new CommentTxtView(context);
			}
			if (_type == Enum_AboutMeDataType.ZAN_INFO.ordinal()) {
				item = new AboutMeZansView(context);
			}
			if (_type == Enum_UserMain.CELL_DRIVER.ordinal()) {
				item = new CellDriverView(context);
			}
			return item;
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// While the comment bar reports its keyboard shown, a touch whose window y lies above the
		// bar's top edge hides it and is consumed, so the tap does not also reach the list.
		if (view_comment_send.isShowKeyword()) {
			int[] ls = new int[2];
			view_comment_send.getLocationInWindow(ls);
			if (ev.getY() < ls[1]) {// 如果点击是否在评论编辑上面
				view_comment_send.hideKeyWord();
				return true;
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	private void init() {
		adapter = new AboutMeAdapter(mDatas);

		LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, true);
		ptrFrameLayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				// Pull-down is allowed only when the list itself is scrolled to its top, checked
				// against listView rather than the content argument.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						listView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				page = 1;
				initData();
			}
		});

		listView.setItemAnimator(new FadeInUpAnimator());
		listView.addFooterView(new LoadMoreRecylerFooterView(this));
		listView.getFooterView().setVisibility(View.GONE);
		listView.setRecylerLoadMoreListener(this);
		listView.setAdapter(adapter);
		listView.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(
				this, android.support.v7.widget.LinearLayoutManager.VERTICAL,
				false));

		listView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Any drag over the list hides the comment bar and, when OSInfoUtil reports a
				// forced display, dismisses it anchored on btn_right_image; returning false leaves
				// the scrolling itself to the list.
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					if (view_comment_send.getVisibility() != View.GONE) {
						view_comment_send.setVisibility(View.GONE);
					}
					if (OSInfoUtil.getForcedShow(context)) {
						OSInfoUtil.dimssForcedByView(context, btn_right_image);
					}

					break;
				default:
					break;
				}
				return false;
			}
		});
	}

	void initData() {
		MessageApi.getAboutMe(AboutMeActivity.this, page + "", page_limit + "",
				new JsonResponseListener() {
					@Override
					public void didSuccess(String url, JSONObject res) {
						JSONObject object = res.getJSONObject("data");
						String listData = object.getString("list");

						List<MD_AboutMeInfo> md_aboutMeInfos = JSON
								.parseArray(listData, MD_AboutMeInfo.class);

						// Fewer items than page_limit marks the last page: with page_limit 10, a
						// page of 7 items calls complate(false) and stops further load-more, while
						// exactly 10 keeps it on.
						if (md_aboutMeInfos == null
								|| md_aboutMeInfos.isEmpty()
								|| md_aboutMeInfos.size() < page_limit) {
							listView.complate(false);
						} else {
							listView.complate(true);
						}

						ArrayList<BaseBean> datas = MessageDataUtil
								.relCalMainData(md_aboutMeInfos,
										Enum_AboutMeDataType.END.ordinal() - 1);
						// Only the first page replaces the list, so a refresh discards old entries
						// while later pages append.
						if (page == 1) {
							mDatas.clear();
						}
						mDatas.addAll(datas);
						adapter.notifyDataSetChanged();
						ptrFrameLayout.refreshComplete();
					}

					@Override
					public void didFail(String url, String msg) {
						// On failure the list is kept as is; page is stepped back so the next
						// load-more asks for the same page again.
						if (page > 1) {
							page = page - 1;
						}
						ptrFrameLayout.refreshComplete();
					}
				}).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this, R.layout.activity_about_me);
		setTabTitleTxt("与我相关", true);
		// Registered here and unregistered in onDestroy, so bus events such as item clicks reach
		// ottoOnItemClick only while the activity is alive.
		BusProvider.getInstance().register(this);
		init();

		// These calls need adapter, which is only assigned inside init(), so init() must run
		// first; the comment bar then works on the same mDatas list.
		view_comment_send.setmDatas(mDatas);
		view_comment_send.setAdapter(adapter);
		view_comment_send.setListView(listView);
		view_comment_send.setActivityType("AboutMeActivity");
		((View) view_comment_send.getBtnMenuAudio().getParent()).setVisibility(View.GONE); // the button with its word
		view_comment_send.setVisibility(View.GONE);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusProvider.getInstance().unregister(this);
	}

	@Subscribe
	public void ottoOnItemClick(CommentOnItemClickEvent event) {
		view_comment_send.setVisibility(View.VISIBLE);
		final int position = event.getPosition();
		// position comes from the event and is used directly as an index into mDatas; the entry's
		// concrete type decides which reply parameters are set.
		BaseBean clickedBean = mDatas.get(position);

		if (clickedBean instanceof MD_Reply) {
			MD_Reply md_reply = (MD_Reply) clickedBean;
			view_comment_send.setPpid(md_reply.getPpid());
			view_comment_send.setNetParams(md_reply.getPcid(),
					md_reply.getGroup_order(), md_reply.getComment_type(),
					md_reply.getFrom_nickname(), position);
			// 延时跳转
			new Handler().postDelayed(new Runnable() {
				public void run() {
					listView.scrollToPosition(position);
				}
			}, 500);
		}
		if (clickedBean instanceof MD_AboutFriendInfo) {
			MD_AboutFriendInfo md_reply = (MD_AboutFriendInfo) clickedBean;
			String pcid = md_reply.getPcid();
			view_comment_send.setPpid(md_reply.getPpid());
			// For friend entries the group order is empty and the position handed to the comment
			// bar is one more than the clicked index, while the scroll still targets the clicked
			// index.
			view_comment_send.setNetParams(pcid, "", md_reply.getType(),
					md_reply.getNickname(), position + 1);
			// 延时跳转
			new Handler().postDelayed(new Runnable() {
				public void run() {
					listView.scrollToPosition(position);
				}
			}, 500);
		}

	}

	@Override
	public void loadMore() {
		// page is advanced before the request; didFail undoes the step on error.
		page = page + 1;
		initData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				String chooseUsers = data.getStringExtra("chooseUsers");

				ArrayList<MD_UserInfo> users = (ArrayList<MD_UserInfo>) JSON
						.parseArray(chooseUsers, MD_UserInfo.class);
				if (users != null && !users.isEmpty()) {

					// Each chosen user becomes "@nickname ", so users A and B append "@A @B " to
					// the comment text; an empty or unparsed list appends nothing.
					StringBuilder sBuilder = new StringBuilder("");
					for (MD_UserInfo u : users) {
						sBuilder.append("@").append(u.getNickname()).append(" ");
					}
					view_comment_send.appendEdtTxt(sBuilder.toString());
				}

				break;
			default:
				break;
			}
		}
	}

}
