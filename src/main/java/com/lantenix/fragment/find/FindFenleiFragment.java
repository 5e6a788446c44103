/*
 * Shows the tag groups as a draggable grid and keeps the server up to date with the user's chosen
 * tags and their order. mDatas backs the grid and mTempDatas holds the tags to send. Both are
 * filled from the tag group reply; after that, mTempDatas follows drags in the grid and toggles
 * from removeOrAddByTagId. getTags joins mTempDatas into the key that doSetTheme posts.
 * mStrLastTag, mIsChange and mReget decide when that key is resent and whether the reply rebuilds
 * the lists.
 */
package com.lantenix.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.home.DragAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.find.FenleiDetailActivity;
import com.lantenix.activity.my.AddTagTypeActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.find.FindTagGroup;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.CommentApi;
import com.lantenix.view.CCDragGridView;
import com.lantenix.view.DragChangeListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Collections;

public class FindFenleiFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, DragChangeListener {

	public ArrayList<FindTagGroup> mDatas;
	ArrayList<FindTagGroup> mTempDatas;
	DragAdapter adapter;
	@ViewInject(R.id.gridView)
	CCDragGridView list_fenlei;
	@ViewInject(R.id.btn_custom_tag)
	ImageView btn_custom_tag;
	/**
	 * Key from the last successful doSetTheme, compared with getTags so an unchanged key is not
	 * resent.
	 */
	String mStrLastTag = "";
	/**
	 * Set when a tag is toggled or a send fails, and cleared when a send succeeds.
	 */
	boolean mIsChange = false;

	/**
	 * With "1", a successful doSetTheme re-parses the reply into both lists; with "0", it only
	 * records the sent key.
	 */
	String mReget = "0";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = setAbContentView(inflater, R.layout.fragment_find_fenlei);
		mDatas = new ArrayList<FindTagGroup>();
		mTempDatas = new ArrayList<FindTagGroup>();
		adapter = new DragAdapter(inflater, this, mDatas);
		// list_fenlei and btn_custom_tag are first used here, so setAbContentView must already
		// have bound the @ViewInject fields.
		list_fenlei.setAdapter(adapter);
		list_fenlei.setOnItemClickListener(this);
		list_fenlei.setOnChangeListener(this);
		btn_custom_tag.setOnClickListener(this);
		return view;
	}

	/**
	 * Stays false until the first update, so onResume does no resend or load before that.
	 */
	boolean mIsUpdate = false;

	@Override
	public void update(Object data) {
		super.update(data);
		if (!mIsUpdate) {
			if (mIsChange) {
				String buffer = getTags();
				if (!mStrLastTag.equals(buffer)) {
					doSetTheme(buffer);
				}
			}
			try {
				// Loads the groups only while the grid is empty, so an earlier load is not
				// repeated.
				if (mDatas.size() <= 0) {
					initDatas();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mIsUpdate = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mIsUpdate) {
			if (mIsChange) {
				String buffer = getTags();
				if (!mStrLastTag.equals(buffer)) {
					doSetTheme(buffer);
				}
			}
			if (mDatas.size() <= 0) {
				initDatas();
			}
		}
	}

	/**
	 * Joins the ids with a trailing comma, so ids 3 and 7 give "3,7,".
	 */
	private String getTags() {
		StringBuffer buffer = new StringBuffer();
		if (!mTempDatas.isEmpty()) {
			for (FindTagGroup model : mTempDatas) {
				buffer.append(model.getTag_id()).append(",");
			}
		}
		return buffer.toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_custom_tag:
			btnCustomTagClick(v);
			break;
		}
	}

	public void btnCustomTagClick(View v) {
		if (getBaseActivity().isUserLoggedIn()) {
			Intent intent = new Intent(getActivity(), AddTagTypeActivity.class);
			intent.putExtra("FROMACTIVITY", "FROM_FIND_FENLEI_ACTIVITY");
			startActivity(intent);
		} else {
			getBaseActivity().showLoginPrompt("");
		}
	}

	/**
	 * Toggles a tag: it removes the first entry with that id, or appends a new entry with only the
	 * id set. index counts the entries before the match, so it is the position removed. Either way
	 * the next send is marked due and its reply will rebuild the lists.
	 */
	public void removeOrAddByTagId(String pTagId) {
		int index = 0;
		boolean hasExits = false;
		for (FindTagGroup item : mTempDatas) {
			if (item.getTag_id().equals(pTagId)) {
				hasExits = true;
				break;
			} else {
				index++;
			}
		}

		if (hasExits) {
			mTempDatas.remove(index);
		} else {
			FindTagGroup model = new FindTagGroup();
			model.setTag_id(pTagId);
			mTempDatas.add(model);
		}
		mIsChange = true;
		mReget = "1";
	}

	/**
	 * mReget is read again when the reply arrives, so a change between send and reply decides
	 * whether the reply is parsed. On failure mIsChange stays true, so the next update or onResume
	 * resends.
	 */
	public void doSetTheme(String pKey) {
		CommentApi.getInstance().setTags(pKey, mReget, new JsonResponseListener() {

			@Override
			public void didSuccess(String url, JSONObject response) {
				if (mReget.equals("1")) {
					parseJson(response);
				}
				mStrLastTag = pKey;
				mIsChange = false;
			}

			@Override
			public void didFail(String url, String message) {
				mIsChange = true;
			}
		}, this).execute();
	}

	public void initDatas() {
		final BaseActivity activity = ActivityManager.getInstance().getCurrentActivity();
		activity.showLoadingDialog();
		NetRequest request = CommentApi.getInstance().getTagGroups(new JsonResponseListener() {

			@Override
			public void didSuccess(String url, JSONObject response) {
				activity.dismissDialog();
				parseJson(response);
			}

			@Override
			public void didFail(String url, String message) {
				activity.dismissDialog();
			}
		}, this);
		RequestManager.getInstance().addRequest(request);

	}

	/**
	 * A missing or empty "data" array returns early and leaves both lists as they were.
	 */
	public void parseJson(JSONObject jsonobj) {
		ArrayList<FindTagGroup> beans = (ArrayList<FindTagGroup>) JSON
				.parseArray(jsonobj.getString("data"), FindTagGroup.class);
		if (beans == null || beans.isEmpty()) {
			return;
		}
		mDatas.clear();
		mTempDatas.clear();
		mDatas.addAll(beans);
		// Both lists are rebuilt from the same beans; onChange keeps mTempDatas in the order of mDatas.
		mTempDatas.addAll(mDatas);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onChange(int from, int to) {
		// Moves the item at from to to, shifting the ones between by one; from 1 to 3 turns
		// [A,B,C,D] into [A,C,D,B]. mTempDatas then follows the new order of mDatas.
		FindTagGroup temp = mDatas.get(from);
		// 直接交互item
		if (from < to) {
			for (int i = from; i < to; i++) {
				Collections.swap(mDatas, i, i + 1);
			}
		} else if (from > to) {
			for (int i = from; i > to; i--) {
				Collections.swap(mDatas, i, i - 1);
			}
		}
		mDatas.set(to, temp);
		syncTempOrder();

		adapter.setMovedPosition(to);
	}

	/**
	 * Puts the matching mTempDatas entries in mDatas order and appends the rest in their old
	 * order. With mDatas [B,A,C] and mTempDatas [A,B,X], the result is [B,A,X]: C is skipped
	 * because it is not in mTempDatas.
	 */
	private void syncTempOrder() {
		ArrayList<FindTagGroup> ordered = new ArrayList<FindTagGroup>();
		for (FindTagGroup item : mDatas) {
			for (FindTagGroup tempItem : mTempDatas) {
				if (tempItem.getTag_id().equals(item.getTag_id())) {
					ordered.add(tempItem);
					break;
				}
			}
		}
		for (FindTagGroup tempItem : mTempDatas) {
			if (!ordered.contains(tempItem)) {
				ordered.add(tempItem);
			}
		}
		mTempDatas.clear();
		mTempDatas.addAll(ordered);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		FindTagGroup data = mDatas.get(position);
		Intent intent = new Intent(getActivity(), FenleiDetailActivity.class);
		intent.putExtra("id", data.getTag_id());
		intent.putExtra("title", data.getTag_name());
		startActivity(intent);
		
	}

	@Override
	public void onStopDrag() {
		// Uses mReget "0" so the reply does not reload the order the user just arranged.
		String strTags = getTags();
		mReget = "0";
		doSetTheme(strTags);
	}

}
