/*
 * Shows the logged-in user's exchange records in a pull-to-refresh list, 20 per page. The first
 * page loads in onCreate, refresh goes back to page 1, and load-more asks for the next page. With
 * no logged-in user no request is made, and only the banner loads.
 */
package com.lantenix.activity.find.duihuan;

import android.os.Bundle;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.list.exchange.ScoreAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.manager.UserManager;
import com.lantenix.model.UserEntity;
import com.lantenix.model.find.dh.StarMyScoreEntity;
import com.lantenix.net.api.ApiRequest;
import com.lantenix.view.CCSlidingPlayView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class FindMyDuiHuanActivity extends BaseActivity implements PullListener{
	
	@ViewInject(R.id.list_my_duihuan)
	CCListView listView;
	
	@ViewInject(R.id.view_pager)
	CCSlidingPlayView bannerView;
	
	ScoreAdapter adapter;
	
	ArrayList<StarMyScoreEntity> scoreList;
	
	/**
	 * Page number sent with the request. Refresh sets it back to 1 and load-more adds one before
	 * each request.
	 */
	int pageIndex = 1;
	
	String selectedLevel = "0";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_find_my_duihuan);
		navBar = setupNavBar();
		navBar.setTitleText("我的兑换");
		navBar.setLogo(R.drawable.drop_back);
		scoreList = new ArrayList<StarMyScoreEntity>();
		adapter = new ScoreAdapter(this, scoreList);
		adapter.setActivity(this);
		listView.setAdapter(adapter);
		loadMyScores();//我的兑换记录 
		bindListeners();
		loadSlidingImages("myexchange", bannerView,false,0);
	}
	
	private void bindListeners(){
		listView.setAbOnListViewListener(this);
	}
		
	private void loadMyScores(){
		UserEntity entity = UserManager.getInstance().getUser();
		// The request needs the user's uid, so with no user it is skipped.
		if(entity!=null){
			String uid = entity.uid;
			ApiRequest.getInstance().getMyExchanges(uid, String.valueOf(pageIndex), "20", new MyExchangeListHandler(this),this).execute();
		}
	}
	
	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadMyScores();
	}

	@Override
	public void onLoadMore() {
		pageIndex++;
		loadMyScores();
	}
}
