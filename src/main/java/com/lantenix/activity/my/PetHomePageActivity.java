/*
 * Shows a pet's home page built around a PetHomeView and switches between a record fragment tagged
 * "record" and a story fragment tagged "story" inside R.id.fragment_layout. The view reports back
 * through the listener interfaces: onPetLoaded stores the owner id and adds the publish button,
 * onTabSelected switches fragments, and restoreTab picks the first tab. When the current user owns
 * the pet, the activity binds UploadOfflineService and registers itself as its listener, and
 * upload results come back through refreshByType, which reloads the matching fragment. Other
 * screens call in as well: filterByDate from the time-line screen and updateBanner from the
 * background screen.
 */
package com.lantenix.activity.my;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.MenuAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.fragment.my.PetHomeRecordFragment;
import com.lantenix.fragment.my.PetHomeStoryFragment;
import com.lantenix.manager.CacheManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.MenuItem;
import com.lantenix.model.UserEntity;
import com.lantenix.service.LocalBinder;
import com.lantenix.service.UploadOfflineService;
import com.lantenix.view.PetHomeView;
import com.lantenix.view.PetInfoListener;
import com.lantenix.view.TabSelectListener;
import com.lantenix.view.UploadTypeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 宠物主页
 *
 */
public class PetHomePageActivity extends BaseActivity implements PetInfoListener,
																 TabSelectListener,
																 UploadTypeListener{
	/**
	 * 宠物主页视图
	 */
	public PetHomeView homeView;
	/**
	 * fragment管理
	 */
	public FragmentManager fragmentManager;
	/**
	 * 宠物id
	 */
	public String petId;
	/**
	 * 宠物主人id
	 */
	private String ownerUid;
	/**
	 * 离线上传服务
	 */
	UploadOfflineService uploadService;
	/**
	 * 服务连接
	 */
	private ServiceConnection serviceConnection;
	/**
	 * 发布
	 */
	ImageView rightButton;
	
	/**
	 * 绑定监听
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// uploadService is null until onServiceConnected runs, so the listener is registered again
		// only if the service is already bound.
		if(uploadService!=null)
		uploadService.setListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 宠物信息加载后添加发布按钮
	 */
	@Override
	public void onPetLoaded(DBPetEntity petData) {
		// 1.宠物主人
		ownerUid = petData.getUid();
		// 2.添加发布按钮
		rightButton = addRightImageButton(R.drawable.pet_home_right_btn_selector);
		// ownerUid is set just above, so fragments loaded after this point get the owner id.
		// Before that they get null.
		rightButton.setOnClickListener(new PetHomePageRightButtonClickListener(this,petData));
	}
	
	/**
	 * 显示发布菜单
	 * @param petData
	 */
	void showRightPopMenu(DBPetEntity petData){
		View menuView = layoutInflater.inflate(R.layout.main_menu_list_pop, null);
        menuView.setBackgroundDrawable(getResources().getDrawable(R.drawable.index_class_pop_bg1));
        ListView menuListView = (ListView) menuView.findViewById(R.id.pop_list);
		// Items are added in this order, which fixes their list positions at 0, 1 and 2 for
		// PopMenuItemClickListener.
		List<MenuItem> menuItems = new ArrayList<MenuItem>();
		menuItems.add(new MenuItem("发照片"));
		menuItems.add(new MenuItem("写故事"));
		menuItems.add(new MenuItem("离线队列"));
		menuListView.setAdapter((new MenuAdapter(this, menuItems, R.layout.cell_pop_item,4)));
		navBar.setRightDropDown(menuView);
		menuListView.setOnItemClickListener(new PopMenuItemClickListener(this,petData));
	}
	
	/**
	 * 过滤记录
	 */
	public void filterByDate(String year, String month, String fragmentTag) {
		//说说
		if("record".equals(fragmentTag)){
			// A fragmentTag of "record" selects the record fragment. Any other tag, including
			// null, goes to the story branch.
			PetHomeRecordFragment recordFragment = (PetHomeRecordFragment) fragmentManager.findFragmentByTag("record");
			if(recordFragment!=null){
				//关闭
				if("-1".equals(year) && "-1".equals(month)){
					// Both values "-1" is the close signal: the time selector is shown again and
					// nothing is reloaded. If only one of them is "-1", the else branch runs and
					// reloads with that value.
					recordFragment.time_select.setVisibility(View.VISIBLE);
				}else{
					//赋值
					recordFragment.setYear(year);
					recordFragment.setMonth(month);
					//重新加载
					recordFragment.newLoadData(petId,ownerUid);
				}
			}
		}else{
			// Story fragments reload with the pet id alone, while record fragments also take
			// ownerUid.
			PetHomeStoryFragment storyFragment = (PetHomeStoryFragment) fragmentManager.findFragmentByTag("story");
			if(storyFragment!=null){
				//关闭
				if("-1".equals(year) && "-1".equals(month)){
					storyFragment.time_select.setVisibility(View.VISIBLE);
				}else{
					//赋值
					storyFragment.setYear(year);
					storyFragment.setMonth(month);
					//重新加载
					storyFragment.newLoadData(petId);
				}
			}
		}
		return;
	}
	
	/**
	 * 切换
	 */
	@Override
	public void onTabSelected(int position) {
		switchFragment(position);
	}
	
	/**
	 * 更换模板
	 * @param imgUrl
	 */
	public void updateBanner(String imgUrl){
		homeView.setBanner(imgUrl);
	}
	
	/**
	 * 接收上传结果通知
	 */
	@Override
	public void refreshByType(String type) {
		// fragmentManager is assigned only at the end of onCreate.
		if(fragmentManager == null)
			return ;
		try {
			// Blocks the calling thread for 1000 ms before any reload; an interrupt only prints
			// the stack trace and the reload still goes ahead.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// "PHOT" reloads records. Any other type, including null, reloads stories. If the fragment
		// does not exist yet, switchFragment creates it, and its initData loads the data.
		if ("PHOT".equals(type)) {
			//发说说成功
			PetHomeRecordFragment recordFragment = (PetHomeRecordFragment) fragmentManager
					.findFragmentByTag("record");
			if (recordFragment != null) {
				recordFragment.newLoadData(petId,ownerUid);
			}else{
				switchFragment(0);
			}
		} else {
			//发故事成功
			PetHomeStoryFragment storyFragment = (PetHomeStoryFragment) fragmentManager
					.findFragmentByTag("story");
			if (storyFragment != null) {
				storyFragment.newLoadData(petId);
			}else{
				switchFragment(1);
			}
		}
	}

	/**
	 * 切换或者恢复Tab
	 */
	@Override
	public void restoreTab() {
		//初始化服务
		UserEntity user = UserManager.getInstance().getCurrentUser();
		// The upload service is bound only for the pet's owner; this needs both the loaded pet and
		// a current user.
		if(homeView.petEntity!=null && user!=null && user.uid.equals(homeView.petEntity.getUid())){
			initServiceConnection();
			// BIND_AUTO_CREATE starts the service if needed; onServiceConnected then stores it and
			// registers this activity.
			bindService(new Intent(getApplicationContext(), UploadOfflineService.class), serviceConnection, Context.BIND_AUTO_CREATE);
		}
		//恢复Tab
		String from = getIntent().getStringExtra("type");
		// A "type" extra of "ALBUM" opens the story tab at index 1, and anything else opens
		// records at index 0. The fragment and the tab strip are switched together so that they
		// match.
		if("ALBUM".equals(from)){
			switchFragment(1);
			homeView.selectTab(1);
		}else{
			switchFragment(0);
			homeView.selectTab(0);
		}
	}
	
	/**
	 * 重新加载记录
	 */
	public void refreshRecords() {
		PetHomeRecordFragment recordFragment = (PetHomeRecordFragment) fragmentManager
				.findFragmentByTag("record");
		if (recordFragment != null) {
			recordFragment.newLoadData(petId,ownerUid);
		}
		// Refreshes the header view even when there is no record fragment to reload.
		homeView.refresh();
	}
	
	/**
	 * 切换
	 */
	private void switchFragment(int index) {
		// Detaches both tagged fragments, then either re-attaches the selected one without
		// reloading it, or adds a new one under its tag and calls initData. An index other than 0
		// or 1 commits with both fragments detached. commitAllowingStateLoss lets callbacks such
		// as refreshByType commit after the state is saved, and every exception is printed and
		// swallowed.
		FragmentTransaction fragmentTransaction = null;
		try {
			fragmentTransaction = fragmentManager.beginTransaction();
			PetHomeRecordFragment recordFragment = (PetHomeRecordFragment) fragmentManager.findFragmentByTag("record");
			PetHomeStoryFragment storyFragment = (PetHomeStoryFragment) fragmentManager.findFragmentByTag("story");
			if(recordFragment!=null){
				fragmentTransaction.detach(recordFragment);
			}
			if(storyFragment!=null){
				fragmentTransaction.detach(storyFragment);
			}
			switch (index) {
			case 0:
				boolean needLoadRecord = false;
				if(recordFragment==null){
					needLoadRecord = true;
					recordFragment = new PetHomeRecordFragment();
				}
				if(needLoadRecord){
					fragmentTransaction.add(R.id.fragment_layout, recordFragment,"record");
					// initData receives ownerUid as it is at this moment, which is null if
					// onPetLoaded has not run yet.
					recordFragment.initData(petId,ownerUid);
				}else{
					fragmentTransaction.attach(recordFragment);
				}
				break;
			case 1:
				boolean needLoadStory = false;
				if(storyFragment==null){
					needLoadStory = true;
					storyFragment = new PetHomeStoryFragment();
				}
				if(needLoadStory){
					fragmentTransaction.add(R.id.fragment_layout, storyFragment,"story");
					storyFragment.initData(petId);
				}else{
					fragmentTransaction.attach(storyFragment);
				}
				break;
			}
			if(fragmentTransaction!=null)
				fragmentTransaction.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 创建服务连接
	 */
	private void initServiceConnection(){
		// onServiceDisconnected leaves uploadService as it was, so onResume can still register the
		// listener with it.
		serviceConnection = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				LocalBinder binder = (LocalBinder) service;
				uploadService = binder.getService();
				uploadService.setListener(PetHomePageActivity.this);
				// The listener is set before uploadNext so results from the first upload reach
				// refreshByType.
				uploadService.uploadNext();
			}
		};
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//内容
		super.setContentLayout(R.layout.layout_pet_home_page);
		//Nav
		petId = getIntent().getStringExtra("pid");
		navBar = setupNavBar();
		navBar.setTitleText("宠物主页");
		navBar.setLogo(R.drawable.drop_back);
		
		//Fragment
		homeView = new PetHomeView(this);
		homeView.setPetId(petId);
		homeView.setPetInfoListener((PetInfoListener)this);
		homeView.setTabSelectListener((TabSelectListener)this);
		homeView.setUploadTypeListener((UploadTypeListener)this);
		fragmentManager = getSupportFragmentManager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// serviceConnection is non-null only after restoreTab has bound the service; any exception
		// from unbinding is ignored.
		try {
			if(serviceConnection!=null)
			unbindService(serviceConnection);
		} catch (Exception exc) {}
		// Clears the shared CacheManager whenever this page is destroyed.
		CacheManager.getInstance().clear();
	}
}
