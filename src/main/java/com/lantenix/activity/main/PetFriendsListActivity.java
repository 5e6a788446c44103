/*
 * Shows a pet's partners in a pull-to-refresh list, requesting pages of 20 for the "pid" extra and
 * handing each reply to PartnerListResponseHandler. The list, its requests and its listeners are
 * set up only when pid is non-empty. The adapter gets the viewer's own pet pid when a logged-in
 * user is looking at someone else's list, and the list owner's pid otherwise. Pull refresh resets
 * the page to 1, while load more advances it by one before each request.
 */
package com.lantenix.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.pet.StarPetAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.SearchMyMorePartnerActivity;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.UserManager;
import com.lantenix.model.main.CommendFrinedEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.ApiClient;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class PetFriendsListActivity extends BaseActivity{
	@ViewInject(R.id.list_zan)CCListView friendList;
	
	ArrayList<CommendFrinedEntity> friends;
	
	StarPetAdapter adapter;
	
	int page = 1;
	
	int startIndex = 0;											//翻页起始索引
	
	int pageSize = 20;														//分页大小
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_zan_list);
		
		navBar = setupNavBar();
		navBar.setTitleText("伙伴");
		navBar.setLogo(R.drawable.drop_back);
		//搜索按钮
		ImageView searchBtn = addRightImageButton(R.drawable.btn_search_selector);
		searchBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PetFriendsListActivity.this,SearchMyMorePartnerActivity.class);
				startActivity(intent);
			}
		});
		
		
		friends = new ArrayList<CommendFrinedEntity>();
		
		adapter = new StarPetAdapter(this,friends);
		
		String pid = getIntent().getStringExtra("pid");
		String zanPersonUid = getIntent().getStringExtra("uid");
		if(!StringUtils.isEmpty(pid)){
			String fPid = pid;
			// With the user logged in and the "uid" extra not the user's own uid, the adapter gets
			// the user's pet pid. The request itself still uses the extra pid.
			if(isUserLoggedIn() && !UserManager.getInstance().getUserInfo().uid.equals(zanPersonUid)){
				fPid = UserManager.getInstance().getPetInfo().getPid();
			}
			adapter.setPid(fPid);
			friendList.setAdapter(adapter);
			
			
			requestFriends();
			
			bindListeners();
			
			friendList.setOnItemClickListener(new PartnerItemClickListener(this));
		}
	}
	
	public void requestFriends(){
		String pid = getIntent().getStringExtra("pid");
		NetRequest request = ApiClient.getInstance().getFriendList(pid,"friends","all",page + "",pageSize + "",new PartnerListResponseHandler(this), this);
		// The request is sent directly here instead of being queued with a request manager.
		request.send();
	}
	
	/**
	 * 绑定事件
	 */
	public void bindListeners(){
		friendList.setAbOnListViewListener(new PullListener() {
			
			@Override
			public void onRefresh() {
				page = 1;
				requestFriends();
			}
			
			@Override
			public void onLoadMore() {
				page++;
				requestFriends();
			}
		});
	}
}
