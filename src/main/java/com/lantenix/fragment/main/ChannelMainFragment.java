/*
 * A fragment that lists one channel's posts in a paged recycler list, with a floating button that
 * opens a multi-image picker. onCreateView inflates the layout once, builds the adapter over
 * mDatas, binds the views, then init wires the list and sends the first page request. After that,
 * loadMore sends each further page as the list reaches its end. The success callback turns the
 * parsed MD_MainInfo entries into BaseBean items through MainDataUtil, appends them to mDatas and
 * advances page_id. The adapter and BQSync share mDatas, so both see every change.
 */
package com.lantenix.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.adapter.main.MainAaaWaterFallAdapter;
import com.lantenix.async.BQSync;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_MainInfo;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.data.MainDataUtil;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class ChannelMainFragment extends BaseFragment implements View.OnClickListener,RecylerLoadMoreListener{
	@Bind(R.id.listView)
	ExRecyclerView listView;
	@Bind(R.id.fab)
	FloatingActionButton fab;
	@Bind(R.id.txt_add)
	TextView txt_add;
	@Bind(R.id.txt_del)
	TextView txt_del;
	/**
	 * Created in onCreateView before init runs, because init hands it to the list.
	 */
	MainAaaWaterFallAdapter adapter;
	/**
	 * Backing list shared with the adapter and BQSync. It is cleared only when page 1 returns a
	 * non-empty result.
	 */
	ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();
	BQSync bqSync;
	/**
	 * Starts at 1 and goes up by one after each successful response. Nothing here resets it, so
	 * this list can only page forward.
	 */
	int page_id = 1;
	/**
	 * Page size sent to the server. A response with fewer items than this ends load-more.
	 */
	int page_limit = 10;
	/**
	 * Stays empty unless getInstance sets it.
	 */
	String channelId = "";
	String type = "";
	
    /**
     * Use this instead of the constructor so channelId and type are set before onCreateView runs.
     * The content request asks for channelId's posts, type being their sort order.
     */
    public static ChannelMainFragment getInstance(String channelId,String type) {
    	ChannelMainFragment fragment = new ChannelMainFragment();
    	fragment.channelId = channelId;
    	fragment.type = type;
		return fragment;
	}

	/**
	 * Attaching the button to the list lets the fab library show and hide it as the list scrolls.
	 * The footer stays hidden until the list's load-more shows it. BQSync must exist before
	 * sendNet, because the page-1 success path calls it.
	 */
	private void init() {
		fab.attachToRecyclerView(listView);
		fab.show();
		listView.setItemAnimator(new FadeInUpAnimator());
		listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
		listView.getFooterView().setVisibility(View.GONE);
		listView.setRecylerLoadMoreListener(this);
		listView.setAdapter(adapter);
		listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		bqSync = new BQSync(getActivity(), listView, mDatas);
		sendNet();
	}
	
	private void initEvent() {
		fab.setOnClickListener(this);
	}
	
	private void sendNet(){
		// The third argument is always sent as an empty string.
		ChannelApi.getContents(getActivity(), channelId, "", type, page_limit, page_id, new JsonResponseListener() {	
			@Override
			public void didSuccess(String requestUrlString, JSONObject root) {
				ArrayList<MD_MainInfo> array = (ArrayList<MD_MainInfo>) JSON.parseArray(root.getString("data"), MD_MainInfo.class);
				// 没有更多数据，停止加载更多
				if (array == null || array.isEmpty() || array.size() < page_limit) {
					listView.complate(false);
				} else {
					listView.complate(true);
				}
				// Passes null for the other two sources, together with the range from 0 up to the
				// value just before END.
				ArrayList<BaseBean> temp = MainDataUtil.relCalMainData(array, null, null,0, Enum_MainDataType.END.ordinal() - 1);
				// If page 1 comes back empty, the items already shown are kept rather than
				// cleared.
				if (page_id == 1 && temp != null && !temp.isEmpty()) {
					mDatas.clear();
					bqSync.notifyBqRefresh();
				}
				mDatas.addAll(temp);
				// Advances even when the page held fewer items, so the next request asks for the
				// following page.
				page_id++;
				adapter.notifyDataSetChanged();
			}

			@Override
			public void didFail(String requestUrlString, String errorString) {
				// Re-enables load-more without advancing page_id, so the next scroll to the end
				// retries the same page.
				listView.complate(true);
				Toast.makeText(listView.getContext(), errorString, Toast.LENGTH_SHORT).show();
			}
		}).send();
	}
	
	@Override
	public void loadMore() {
		sendNet();
	}

	/**
	 * Opens the picker for the page type of the channel, whose type the host screen's "item" extra
	 * carries. The extra selectCountMode is 1 by default and 0 for the FACI and STICKER page types.
	 */
	@Override
	public void onClick(View v) {
		int selectCountMode = 1;
		int pageType = 0;
		// Reads the int "type" from the JSON in the host activity's "item" extra. For example, a
		// type equal to FACI's ordinal sends pageType FACI with mode 0. A type matching none of
		// the three sends pageType 0 with mode 1.
		int channelType = JSON.parseObject(getActivity().getIntent().getStringExtra("item")).getIntValue("type");
		Intent intent = new Intent(getActivity(), MultiImageActivity.class);
		if (Enum_PageType.STORY.ordinal() == channelType) {
			pageType = Enum_PageType.STORY.ordinal();
		} else if (Enum_PageType.FACI.ordinal() == channelType) {
			pageType = Enum_PageType.FACI.ordinal();
			selectCountMode = 0;
		} else if (Enum_PageType.STICKER.ordinal() == channelType) {
			pageType = Enum_PageType.STICKER.ordinal();
			selectCountMode = 0;
		}
		intent.putExtra("select_count_mode", selectCountMode);
		intent.putExtra("pageType", pageType);
		startActivity(intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated and initialised only on the first call. Later calls reuse rootView,
		// detaching it from its old parent first, because Android refuses to add a view that
		// already has a parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.hxwj_text, null);
			adapter = new MainAaaWaterFallAdapter(inflater.getContext(), mDatas);
			ButterKnife.bind(this, rootView);
			init();
			initEvent();
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}
}
