/*
 * Shows a paged list of comments the user has received, fetched through AtMessageApi with type
 * "comment" and flag "0". Pull-to-refresh sets page to 1 and load-more advances it, and both call
 * initDatas. initDatas replaces mDatas on page 1 and appends on later pages, then notifies the
 * adapter that wraps mDatas. A failed request steps page back, so the next load-more asks for the
 * same page again. Tapping a row opens a topic or story screen depending on sub_type, and tapping
 * the empty view retries with opp set to "all".
 */
package com.lantenix.fragment.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.msg.CommentAdapter2;
import com.lantenix.activity.main.MainDetailActivity;
import com.lantenix.activity.story.StoryContentActivity;
import com.lantenix.db.DBMsgHelper;
import com.lantenix.db.model.DBMsgEntity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.manager.UserManager;
import com.lantenix.model.msg.CommentEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.api.AtMessageApi;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 接受 评论列表
 */
public class MsgRecivePinLunFrament extends BaseFragment {
	@ViewInject(R.id.empty_view)
	CCEmptyView empty_view;
	@ViewInject(R.id.list)
	CCListView listView;

	ArrayList<CommentEntity> mDatas;
	CommentAdapter2 adapter;

	/**
	 * Page size sent with every request, so page 3 asks for rows 21 to 30.
	 */
	int limit = 10;
	int page = 1;
	/**
	 * Filter passed through to getMessageList and remembered, so refresh and load-more reuse the
	 * last value; the first load sends null.
	 */
	String opp = null;
	private static final String mType = "comment";

	public PullListener abOnListViewListener = new PullListener() {
		@Override
		public void onRefresh() {
			page = 1;
			initDatas(opp);
		}

		@Override
		public void onLoadMore() {
			page++;
			initDatas(opp);
		}
	};

	private void initEvent() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The row position is shifted down by one, so position 1 reads mDatas index 0.
				CommentEntity entity = mDatas.get(position - 1);
				int sub_type = entity.getSub_type();
				String relateed_id = entity.getRelateed_id();

				switch (sub_type) {
				case 1:
					/*
					 * 话题
					 */
					Intent intent = new Intent(getActivity(),MainDetailActivity.class);
					intent.putExtra("tarid", relateed_id);
					intent.putExtra("type", 3);
					intent.putExtra("pcid", entity.getPcid());
					startActivity(intent);
					break;

				case 2:

					/*
					 * 故事
					 */
					Intent intent2 = new Intent(getActivity(),StoryContentActivity.class);
					intent2.putExtra("ppid", relateed_id);
					intent2.putExtra("from", "MsgRecivePinLunFrament");
					intent2.putExtra("pcid", entity.getPcid());
					intent2.putExtra("photo", entity.getPhoto());
					intent2.putExtra("position", position);
					startActivity(intent2);

					break;
				}
			}
		});

		empty_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				opp = "all";
				// Type 2 is set by doNoData and type 0 by doNetEmpty, so either empty state
				// reloads on tap; page is not reset here.
				if (empty_view.getType() == 2) {
					initDatas(opp);
				}
				if (empty_view.getType() == 0) {
					initDatas(opp);
				}

			}
		});

	}

	@Override
	public void doNetEmpty() {
		super.doNetEmpty();
		empty_view.setType(0);
		empty_view.setVisibility(View.VISIBLE);
	}

	@Override
	public void doNoData() {
		super.doNoData();
		empty_view.setType(2);
		empty_view.setVisibility(View.VISIBLE);
	}

	public void initDatas(String opp) {
		// Stores the filter so later pulls from abOnListViewListener repeat it.
		this.opp = opp;
		AtMessageApi.getInstance().getMessageList(page + "", limit + "",mType, "0", opp, new JsonResponseListener() {
			@Override
			public void didFail(String type, String err) {
				listView.stopRefresh();
				listView.stopLoadMore();

				// The network-empty view appears only when nothing is shown yet on the first page
				// and the error text is exactly "NET_ERROR"; other failures leave the list as it
				// was.
				if (mDatas.isEmpty() && page == 1 && err.equals("NET_ERROR")) {
					doNetEmpty();
				}
				// Undoes the increment from onLoadMore: if loading page 3 fails, page goes back to
				// 2.
				if (page > 1) {
					page--;
				}

			}

			@Override
			public void didSuccess(String type, JSONObject dataObj) {
				String datas = dataObj.getString("data");

				// The first page replaces the list, so a refresh does not duplicate rows.
				if (page == 1) {
					mDatas.clear(); // clear
				}
				ArrayList<CommentEntity> list = (ArrayList<CommentEntity>) JSON
						.parseArray(datas, CommentEntity.class);
				if (list != null && !list.isEmpty()) {
					mDatas.addAll(list);
					empty_view.setVisibility(View.GONE);

					/*
					 * 清除 我收到的评论的 未读数
					 */
					if (page == 1) {
						// The unread comment count is cleared only after the first page returns at
						// least one row.
						DBMsgEntity myMsgInfo = UserManager.getInstance().getMsgInfo();
						if (myMsgInfo != null) {
							myMsgInfo.setComment_unread(0);
							DBMsgHelper.saveOrUpdateMsg(myMsgInfo);
						}

					}

				} else {
					// Only an empty first page shows the no-data view; an empty later page keeps
					// the rows already loaded.
					if (page == 1) {
						doNoData();
					}
				}

				adapter.notifyDataSetChanged();
				listView.stopRefresh();
				listView.stopLoadMore();
			}
		}, this, null).send();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View convertView = setAbContentView(inflater,
				R.layout.fragment_msg_recive_pinlun);
		/*
		 * List
		 */
		mDatas = new ArrayList<CommentEntity>();
		// The adapter holds the same mDatas list, which is why each change is followed by
		// notifyDataSetChanged.
		adapter = new CommentAdapter2(inflater.getContext(), mDatas, "recive");
		adapter.setListView(listView); // 给适配器提供 listView对象
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(abOnListViewListener);

		// The first load runs after the adapter and list listener are attached, so the callbacks
		// find mDatas and adapter set.
		initDatas(opp); // 第一次加载
		initEvent(); // 监听

		return convertView;
	}
}
