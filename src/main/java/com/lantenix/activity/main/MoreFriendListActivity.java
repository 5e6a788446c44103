/*
 * Lists the friends of the pet given by the "pid" extra, requested page by page from the server
 * into a FriendAdapter. Replies arrive through FriendListResponseHandler, and stopRefresh ends the
 * pull-to-refresh and load-more states. When the "type" extra is "msg", the request asks for
 * "meto" and the right button shows a search icon and only closes the screen. In any other mode
 * the right button turns the adapter's selection into an "@" mention string and returns it as the
 * activity result.
 */
package com.lantenix.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.main.FriendAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.SearchMyMorePartnerActivity;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.main.FriendsEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.ApiClient;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 更多好友列表界面
 */
public class MoreFriendListActivity extends BaseActivity implements OnClickListener,PullListener{
	@ViewInject(R.id.list_friend)CCListView friendList;									//好友列表
	@ViewInject(R.id.edt_search)Button searchButton;												//搜索
	@ViewInject(R.id.empty_view)CCEmptyView emptyView;
	
	public FriendAdapter adapter;																//好友列表的适配器
	
	private ImageView rightButton;																//@符号
	
	public ArrayList<FriendsEntity> friends = null;										//数据集
	
	int page = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setupContent must run first because it creates rightButton, which bindListeners and the
		// "msg" check below use.
		setupContent();
		
		initList();
		
		requestFriends();

		bindListeners();
		
		String type = getIntent().getStringExtra("type");
		if("msg".equals(type)){
			rightButton.setImageDrawable(getResources().getDrawable(R.drawable.btn_search_selector));
		}
		
		searchButton.setOnClickListener(this);
		emptyView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				requestFriends();
			}
		});
	}
	
	/**
	 * 初始化列表
	 */
	private void initList(){
		friends = new ArrayList<FriendsEntity>();
		adapter = new FriendAdapter(this,friends);
		friendList.setAdapter(adapter);
		// The adapter gets the same type extra, so it can act on the mode as well.
		adapter.setType(getIntent().getStringExtra("type"));
	}
	
	/**
	 * 绑定事件
	 */
	private void bindListeners(){
		friendList.setAbOnListViewListener(this);
		rightButton.setOnClickListener(this);
		friendList.setOnItemClickListener(new FriendItemClickListener(this));
	}
	
	/**
	 * 查询好友列表
	 */
	final void requestFriends(){
		String pid = getIntent().getStringExtra("pid");
		// The "msg" mode asks the server for "meto"; every other value, including a missing extra,
		// asks for "all".
		String type = "msg".equals(getIntent().getStringExtra("type"))?"meto":"all";
		// The current page number and a fixed page size of 20 are sent as strings.
		NetRequest request = ApiClient.getInstance().getFriendList(pid,"all",type,page +"","20",new FriendListResponseHandler(this), this);
		
		RequestManager.getInstance().addRequest(request);
	}
	
	/**
	 * 停止列表刷新
	 */
	final void stopRefresh(){
		friendList.finishRefresh();
		friendList.finishLoadMore();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right:
			String type = getIntent().getStringExtra("type");
			if(!"msg".equals(type)){
				HashMap<Integer, BaseEntity> selectMap = adapter.selectedMap;
				StringBuffer sb1 = new StringBuffer();
				// Each selected friend adds "@{nickname}的petname " with a trailing space; nickname
				// "a" and petname "b" give "@{a}的b ". Order follows the HashMap's iteration, not
				// the list order.
				if(selectMap != null && !selectMap.isEmpty()){
					for (Map.Entry<Integer, BaseEntity> entry : selectMap.entrySet()) {
						StringBuffer item = new StringBuffer();
						FriendsEntity entity = (FriendsEntity) entry.getValue();
						String nickname = entity.getNickname();
						String petname = entity.getPetname();
						item.append("@").append("{").append(nickname).append("}").append("的").append(petname).append(" ");
						sb1.append(item);
					}
					Intent data = new Intent();
					data.putExtra("aiteString", sb1.toString());
					// Result code 0 carries the mention string; an empty or null selection returns
					// code 1 with no data. In "msg" mode no result is set before finishing.
					this.setResult(0,data);
				}else{
					this.setResult(1,null);
				}
			}
			this.finish();
			break;
			
		case R.id.edt_search:
			Intent intent = new Intent(this,SearchMyMorePartnerActivity.class);
			startActivity(intent);
			break;
		}
	}
	
	private void setupContent(){
		setContentLayout(R.layout.layout_more_friendlist);
		
		navBar = setupNavBar();
		navBar.setTitleText("好友列表");
		navBar.setLogo(R.drawable.drop_back);
		navBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		
		rightButton = addRightImageButton(R.drawable.drop_btn_ok);
	}

	@Override
	public void onDataRefresh() {
		super.onDataRefresh();
		// The empty view is shown with type 2 when a refresh event arrives.
		emptyView.setType(2);
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDataLoaded() {
		super.onDataLoaded();
		// The empty view is shown with type 0 when a loaded event arrives.
		emptyView.setType(0);
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onRefresh() {
		// A pull refresh restarts from the first page.
		page = 1;
		requestFriends();
	}

	@Override
	public void onLoadMore() {
		requestFriends();
	}
	
}
