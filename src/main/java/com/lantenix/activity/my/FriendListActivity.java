/*
 * Shows a paged follow or fan list for the user whose uid comes in the intent, using the list,
 * adapter and paging fields of BaseFriendListActivity. onCreate reads the list type, sets the
 * title, offers a search button only on the current user's own list, then calls super.init.
 * sendNet requests one page from FriendApi.getFriendList and either rebuilds or extends mDatas,
 * adding a divider row after each user.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.activity.SearchFriendActivity;
import com.lantenix.base.BaseFriendListActivity;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.FriendApi;
import com.lantenix.util.NetUtil;
import com.lantenix.view.ListEmptyView;

import java.util.ArrayList;

public class FriendListActivity extends BaseFriendListActivity {
	
	/**
	 * List type codes read from the "type" intent extra, sent to getFriendList and passed on to
	 * SearchFriendActivity; only INTENT_FENSI changes the title.
	 */
	public static final int INTENT_ALL = 0;

	public static final int INTENT_FRIEND = 1;

	public static final int INTENT_SHUANGXIANG = 2;
	
	public static final int INTENT_FENSI = 3;
	

	int intent_type = INTENT_ALL;
	
	String fans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent_type = getIntent().getIntExtra("type", INTENT_ALL);
		setTabTitleTxt( "关注列表");
		if(intent_type== INTENT_FENSI){
			setTabTitleTxt( "粉丝列表");
		}
		//判断是否显示搜索
		String uid = getIntent().getStringExtra("uid");
		if (XUserMannager.getInstance().checkIsMe(uid)) {
			// 自己关注列表
			// 显示搜索按钮
			getBtn_right().setText("搜索");
			getBtn_right().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent toSearch=new Intent(getActivity(), SearchFriendActivity.class);
					toSearch.putExtra("type", intent_type);
					startActivity(toSearch);
				}
			});
		} else {
			// On someone else's list the button text is cleared and no click listener is set.
			getBtn_right().setText("");
		}
		// Called last so intent_type and the title button are set before the base setup runs.
		super.init();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mDatas!=null){
			mDatas.clear();
		}
	}

	@Override
	public void sendNet() {
		String uid = getIntent().getStringExtra("uid");
		NetRequest request = FriendApi.getFriendList(getActivity(),
				uid, intent_type, page_id, limit, new JsonResponseListener() {

					@Override
					public void didSuccess(String url, JSONObject response) {
						JSONObject dataStr = response.getJSONObject("data");
						ArrayList<MD_UserInfo> list = (ArrayList<MD_UserInfo>) JSON.parseArray(
								dataStr.getString("list"), MD_UserInfo.class);
						// Page 1 replaces the list, while later pages append to it.
						if(page_id==1){
							mDatas.clear();
						}
						if(list!=null){
							for (MD_UserInfo u : list) {
								u.setDataTypeCount(2);
								u.setIsShowBtnMsg(false);// 類別是否不顯示私信按鈕
								mDatas.add(u);
								//模擬線
								MD_Driver mline = new MD_Driver();
								mline.setHeight(1);
								mline.setUnitType(2);
								mline.setDataCellType(2);
								mline.setDataTypeCount(2);
								mDatas.add(mline);
							}
							if (page_id == 1
									&& list.isEmpty()) {
								view_empty.setVisibility(View.VISIBLE);
								view_empty.setState(ListEmptyView.STATE_NO_DATA);
							} else {
								view_empty.setVisibility(View.GONE);
							}
							// A short page ends paging: with limit 20, a reply of 12 users passes
							// false, while a full 20 passes true.
							if (list.size() < limit) {
								listView.complate(false);
							} else {
								listView.complate(true);
							}
						}
						ptrFrameLayout.refreshComplete();
						adapter.notifyDataSetChanged();
					}

					@Override
					public void didFail(String errorCode, String errorMsg) {
						ptrFrameLayout.refreshComplete();
						if (!NetUtil.isNetConnected()) {
							if (page_id == 1) {
								view_empty.setVisibility(View.VISIBLE);
								view_empty.setState(ListEmptyView.STATE_NO_NET);
							}
						}
					}

				}).send();
		view_empty.bindLinker(request);
	}

}
