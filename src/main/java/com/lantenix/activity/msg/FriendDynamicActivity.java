/*
 * Shows a paged list of friend activity with pull-to-refresh and load-more. requstNet fetches one
 * page from MessageApi, reads the list and the server's total count, and converts the raw items
 * into display beans with FriendDyiDataUtil for the adapter's datas list. It also keeps the raw
 * items in items, which noMore compares against count to decide whether load-more stays enabled.
 * Refresh resets page to 1 and clears datas before appending.
 */
package com.lantenix.activity.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.page.FriendDyiAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.msg.MD_FriendDyiItem;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.MessageApi;
import com.lantenix.util.StrUtil;
import com.lantenix.util.data.FriendDyiDataUtil;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class FriendDynamicActivity extends BaseActivity implements
		RecylerLoadMoreListener {
	@Bind(R.id.listView)
	ExRecyclerView listView;

	@Bind(R.id.ptrFrameLayout)
	PtrCustomFrameLayout ptrFrameLayout;
	int page = 1;
	private int page_limit=10;
	/**
	 * datas feeds the adapter; items keeps the raw page entries, which only the count check in
	 * noMore reads.
	 */
	ArrayList<BaseBean> datas = new ArrayList<BaseBean>();
	ArrayList<MD_FriendDyiItem> items = new ArrayList<MD_FriendDyiItem>();
	FriendDyiAdapter adapter;
	/**
	 * Total reported by the server in the last successful response; null until then.
	 */
	String count=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setLyContentByLayoutId(this, R.layout.activity_list_view);
		setTabTitleTxt(getResources().getString(R.string.friend_dynamic), true);
		adapter=new FriendDyiAdapter(this, datas);
		init();
		
	}

	private void init() {

		LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, true);
		ptrFrameLayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						listView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				page = 1;
				requstNet();
			}
		});

		listView.setItemAnimator(new FadeInUpAnimator());
		listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
		listView.getFooterView().setVisibility(View.GONE);
		listView.setRecylerLoadMoreListener(this);
		listView.setAdapter(adapter);
		listView.setLayoutManager(new LinearLayoutManager(getActivity(),
				LinearLayoutManager.VERTICAL, false));
	}
	
	/**
	 * When count is known, load-more is turned off once items holds exactly that many entries,
	 * e.g. count "25" after pages of 10, 10 and 5; a missing or empty count leaves load-more on.
	 */
	final void noMore(ArrayList<MD_FriendDyiItem> pageItems){
		
		if(!StrUtil.isEmpty(count)){
			if(items.size()==Integer.parseInt(count)){
				listView.complate(false);
			}else{
				listView.complate(true);
			}
		}else{
			listView.complate(true);
		}
		
	}
	final void requstNet() {
		MessageApi.getFriendDynamic(this, page + "", page_limit
				+ "", new JsonResponseListener(){
					@Override
					public void didSuccess(String url, JSONObject obj) {
						 try {
							 final JSONObject json= obj.getJSONObject("data");
							 
							 String listData=json.getString("list");	
							 count=json.getString("count");
							 
							 ArrayList<MD_FriendDyiItem>md_FriendDyiItems=(ArrayList)JSON.parseArray(listData, MD_FriendDyiItem.class);
							 // An empty or missing page ends load-more without touching datas; the
							 // adapter is still notified and the refresh indicator closed.
							 if (md_FriendDyiItems==null||md_FriendDyiItems.isEmpty()) {
								listView.complate(false);
							}else{
								if (page == 1) {
									datas.clear();
								}
								
								datas.addAll(FriendDyiDataUtil.relFriendDyiData(FriendDynamicActivity.this, md_FriendDyiItems));
								items.addAll(md_FriendDyiItems);
								noMore(md_FriendDyiItems);
							}						            
							 adapter.notifyDataSetChanged();
							 ptrFrameLayout.refreshComplete();

						} catch (Exception e) {
							e.printStackTrace();
							ptrFrameLayout.refreshComplete();
						}

					}

				@Override
				public void didFail(String url, String msg) {
					ptrFrameLayout.refreshComplete();
				}
		}).execute();
	}

	@Override
	public void loadMore() {
		page = page + 1;
		requstNet();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		items.clear();
		datas.clear();
	}
}
