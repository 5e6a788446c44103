/*
 * Shows a paged list of comments the user has sent, using the same AtMessageApi call with type
 * "comment" but flag "1" and an empty filter. Unlike the received list, nothing loads in
 * onCreateView. The first update() call triggers initDatas, and isInit stops later updates from
 * reloading. Refresh sets page to 1 and load-more advances it. initDatas clears mDatas on page 1,
 * appends on later pages, and rolls page back by one on failure. Tapping a row opens the topic or
 * story screen by sub_type, and tapping the empty view retries.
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
import com.lantenix.fragment.BaseFragment;
import com.lantenix.model.msg.CommentEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.api.AtMessageApi;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 我发出去的评论
 */
public class MsgSendPinLunFragment extends BaseFragment {
	@ViewInject(R.id.empty_view)
	CCEmptyView empty_view;
	@ViewInject(R.id.list)
	CCListView listView;

	ArrayList<CommentEntity> mDatas;
	CommentAdapter2 adapter;

	int limit = 10;
	int page = 1;
	private static final String mType = "comment";
	/**
	 * Becomes true after the first update(), so only that call starts a load.
	 */
	private boolean isInit = false;
	public PullListener abOnListViewListener = new PullListener() {
		@Override
		public void onRefresh() {
			page = 1;
			initDatas();
		}

		@Override
		public void onLoadMore() {
			page++;
			initDatas();
		}
	};

	private void initEvent() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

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
					startActivity(intent);

					break;

				case 2:
					/*
					 * 故事
					 */
					Intent intent2 = new Intent(getActivity(),StoryContentActivity.class);
					intent2.putExtra("ppid", relateed_id);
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
				// Type 2 comes from doNoData and type 0 from doNetEmpty, so either empty state
				// retries on tap.
				if (empty_view.getType() == 2) {
					initDatas();
				}
				if (empty_view.getType() == 0) {
					initDatas();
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

	public void initDatas() {

		AtMessageApi.getInstance().getMessageList(page + "", limit + "", mType, "1", "", new JsonResponseListener() {
			@Override
			public void didFail(String type, String err) {
				listView.stopLoadMore();
				listView.stopRefresh();
				// The network-empty view appears only when the first page has nothing shown and
				// the error text is exactly "NET_ERROR".
				if (mDatas.isEmpty() && page == 1 && err.equals("NET_ERROR")) {
					doNetEmpty();
				}
				// Undoes the load-more increment, so if page 2 fails, the next load-more asks for
				// page 2 again.
				if (page > 1) {
					page--;
				}
			}

			@Override
			public void didSuccess(String type, JSONObject dataObj) {
				String datas = dataObj.getString("data");

				// A refresh replaces the list instead of appending to it.
				if (page == 1) {
					mDatas.clear();
				}
				ArrayList<CommentEntity> list = (ArrayList<CommentEntity>) JSON
						.parseArray(datas, CommentEntity.class);
				if (list != null && !list.isEmpty()) {
					mDatas.addAll(list);
					empty_view.setVisibility(View.GONE);
				} else {
					// An empty later page keeps the existing rows; only an empty first page shows
					// the no-data view.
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Reuses the received-comments layout, which supplies the empty_view and list ids injected
		// above.
		View convertView = setAbContentView(inflater, R.layout.fragment_msg_recive_pinlun);
		/*
		 * List
		 */
		mDatas = new ArrayList<CommentEntity>();
		// The adapter wraps mDatas directly, so later adds and clears show up after
		// notifyDataSetChanged.
		adapter = new CommentAdapter2(inflater.getContext(), mDatas, "");
		adapter.setListView(listView); // 给适配器提供 listView对象
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(abOnListViewListener);
		initEvent(); // 监听
		return convertView;
	}

	@Override
	public void update(Object o) {
		super.update(o);
		// The first update() performs the initial load. This relies on onCreateView having already
		// created mDatas and the adapter.
		if (!isInit) {
			initDatas();
		}
		isInit = true;
	}
}
