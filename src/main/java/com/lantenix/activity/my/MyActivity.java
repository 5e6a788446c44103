/*
 * Shows the user's profile page with the account header, pet list, settings entries and
 * account-binding icons, and handles logout. onCreate builds the layout and wires the click
 * listeners. Every onResume re-reads the current user from UserManager through refreshUserInfo and
 * may then open the pet-head guide. petList is the one list the PetAdapter displays;
 * refreshUserInfo refills it and onLogout empties it, and each change is followed by an adapter
 * notify. Most entries need a logged-in user and otherwise redirect to LoginActivity, while
 * onLogout clears session state held in TabActivity, ConfigManager and the local database.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.find.duihuan.ReveiceActivity;
import com.lantenix.activity.main.MainActivity;
import com.lantenix.activity.msg.MsgActivity;
import com.lantenix.activity.story.StoryUploadActivity;
import com.lantenix.adapter.my.PetAdapter;
import com.lantenix.db.DBCookieInfoHelper;
import com.lantenix.db.DBOfflineQueueHelper;
import com.lantenix.db.DBPetHelper;
import com.lantenix.db.model.DBOfflineQueue;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.listener.ActionListener;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.XActivityManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.UserEntity;
import com.lantenix.net.api.ApiClient;
import com.lantenix.net.api.BindAccountApi;
import com.lantenix.util.ConfigManager;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.view.CCScollerListView;
import com.lantenix.view.weight.CustomMyItem;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every entry on the page and as an ActionListener, whose
 * refreshData asks the server for the profile of profileId.
 */
public class MyActivity extends BaseActivity implements View.OnClickListener, ActionListener{
	/**
	 * @param state 为 0 时切换到首页
	 */
	public void onLogout(int state){
		petList.clear();//清空所有宠物
		
		// The adapter is only created once a logged-in user had at least one pet, so it may still
		// be null here.
		if(this.petAdapter != null)
			this.petAdapter.notifyDataSetChanged();
		
		// Shows the add-pet stub and hides the no-pet one, which is the reverse of what
		// refreshUserInfo does for an empty list.
		this.noPetStub.setVisibility(View.GONE);
		this.addPetStub.setVisibility(View.VISIBLE);
		
		UserEntity user = UserManager.getInstance().getCurrentUser();
		
		if(user != null){
			List<DBPetEntity> list = user.getPetList();
			list.clear();
			UserManager.getInstance().setCurrentUser( null);
		}
		// The tab host instance may be null; when present, its badges are hidden, its extra values
		// cleared and its service stopped and unbound.
		TabActivity tabhost = TabActivity.getInstanse();
		if(tabhost != null){
			tabhost.settingBadgeText.setVisibility(View.INVISIBLE);
			tabhost.msgBadgeText.setVisibility(View.INVISIBLE);
			tabhost.findBadgeText.setVisibility(View.GONE);
			tabhost.extraValues.clear();
			tabhost.stopXXService();
			tabhost.unbindXXService();
		}
		
		// Empty strings overwrite the cached login response and welcome image rather than removing
		// the keys.
		ConfigManager.getInstance().putString("LOGIN_RESPONSE", "");
		ConfigManager.getInstance().putString("WELCOME_IMG", "");
		DBPetHelper.delAllPet();
		DBCookieInfoHelper.delAllCookie();
		this.privilegeItem.valueText.setText("");// 去除我的特权文字
		
		if(state == 0){
			TabActivity.getInstanse().showFirstTab();//跳到首页
			// MainActivity is looked up through ActivityManager and may not be alive; if it is,
			// its first page is selected.
			MainActivity main = (MainActivity) ActivityManager.getInstance().getActivity(MainActivity.class);
			if(main != null) main.selectPage(0);
		}
		
		// MsgActivity comes from XActivityManager, a different registry from the one used for
		// MainActivity, and its adapter is reset only if that activity is found.
		MsgActivity msg = (MsgActivity) XActivityManager.getInstance().getActivity(MsgActivity.class);
		if(msg != null) msg.adapter.reset();
		
		//切断xx连接
		if(tabhost != null) tabhost.xxService.disconnect();
		
	}
	
	
	/**
	 * Opens the guide for the first pet only when a user is logged in, petList has at least one
	 * pet, and IS_SHOW_MY_PETHEAD_YINDAO is still false. MyPetYinDaoActivity sets that flag to
	 * true, so later resumes skip the guide once it has opened.
	 */
	private void showPetGuideIfNeeded() {
		if(isUserLoggedIn()){
			if(petList != null && !petList.isEmpty() && ConfigManager.getInstance().getBoolean("IS_SHOW_MY_PETHEAD_YINDAO", false) == false ){
				DBPetEntity pet = petList.get(0);
				String sex = pet.getSex();
				String url = pet.getPhoto();;
				String pid = pet.getPid();
				
				// The guide reads the sex and url extras to colour and fill its head image.
				Intent intent = new Intent(this, MyPetYinDaoActivity.class);
				intent.putExtra("sex", sex);
				intent.putExtra("url", url);
				intent.putExtra("pid", pid);
				startActivity(intent);
			}
		}
		
	}


	/**
	 * Looks up the views, inflates the three ViewStubs and sets the fixed item titles. The lookups
	 * of addpet_layout, no_pet_addpet and the list come after the inflate calls, which add the
	 * stub layouts to the view tree.
	 */
	private void initViews(){
		avatarImage = (ImageView) findViewById(R.id.host);
		sexImage = (ImageView) findViewById(R.id.host_sex);
		nickText = (TextView) findViewById(R.id.host_nick);
		gradeText = (TextView) findViewById(R.id.host_grade);
		collectItem = (CustomMyItem) findViewById(R.id.my_collect_layout);
		scoreItem = (CustomMyItem) findViewById(R.id.my_integration_layout);
		personalItem = (CustomMyItem) findViewById(R.id.my_gexing_site);
		noticeItem = (CustomMyItem) findViewById(R.id.my_notice_layout);
		moreItem = (CustomMyItem) findViewById(R.id.my_more_site);
		privilegeItem = (CustomMyItem) findViewById(R.id.my_tequan_layout);
		infoItem = (CustomMyItem) findViewById(R.id.my_info_layout);
		ViewStub vp = (ViewStub) findViewById(R.id.stub_pet_list); //宠物列表
		addPetStub = (ViewStub) findViewById(R.id.stub_addpet);
		noPetStub = (ViewStub) findViewById(R.id.stub_no_pet_addpet);
		logoutButton = (Button) findViewById(R.id.logout_btn);
		phoneLayout = (RelativeLayout) findViewById(R.id.my_phone); //手机绑定
		phoneBindImage = (ImageView) findViewById(R.id.phone_bind);
		qqBindImage = (ImageView) findViewById(R.id.qq_bind);
		sinaBindImage = (ImageView) findViewById(R.id.sina_bind);
		
		
		vp.inflate();
		addPetStub.inflate();
		noPetStub.inflate();
		
		LinearLayout addpet_layout = (LinearLayout) findViewById(R.id.addpet_layout);
		ImageView no_pet_addpet = (ImageView) findViewById(R.id.no_pet_addpet);
		addpet_layout.setOnClickListener(this);
		no_pet_addpet.setOnClickListener(this);
		
		petListView = (CCScollerListView) findViewById(R.id.list);
		vp.setVisibility(View.VISIBLE);
		
		scoreItem.titleText.setText("我的积分");
		scoreItem.tipView.setVisibility(View.GONE);
		scoreItem.dividerView.setVisibility(View.VISIBLE);
		
		personalItem.titleText.setText("个性设置");
		noticeItem.titleText.setText("通知设置");
		moreItem.titleText.setText("更多设置");
		infoItem.titleText.setText("我的资料");
		privilegeItem.titleText.setText("我的特权包");
		collectItem.dividerView.setVisibility(View.GONE);
		moreItem.dividerView.setVisibility(View.GONE);
		
		// Without a current user, the login screen opens right away, after all views are already
		// prepared.
		if (UserManager.getInstance().getCurrentUser() == null) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Must run after initViews and after onCreate has created queueImage, since every field used
	 * here is assigned there. Pet item clicks and long clicks go to their own listener classes;
	 * everything else goes to onClick.
	 */
	private void bindListeners(){
		petListView.setOnItemClickListener(new PetItemClickListener(this));
		petListView.setOnItemLongClickListener(new PetItemLongClickListener(this));
		
		logoutButton.setOnClickListener(this);
		collectItem.setOnClickListener(this);
		personalItem.setOnClickListener(this);
		moreItem.setOnClickListener(this);
		noticeItem.setOnClickListener(this);
		infoItem.setOnClickListener(this);
		privilegeItem.setOnClickListener(this);
		
		scoreItem.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		addPetStub.setOnClickListener(this);
		privilegeItem.setOnClickListener(this);
		
		queueImage.setOnClickListener(this);
	}
	
	/**
	 * Sends the logout request with a LogoutCallback bound to this activity; no local state
	 * changes here.
	 */
	private void logout(){
		BindAccountApi.getInstance().logout(new LogoutCallback(this), this).send();
	}

	/**
	 * 未登录时提示并跳转到登录页
	 * 
	 * @return 未登录时为 true
	 */
	private boolean checkLoggedIn() {
		// Callers return at once on true, so the toast and the login screen replace the page that
		// was asked for.
		boolean b = false;
		if (UserManager.getInstance().getCurrentUser() == null) {
			ToastUtils.show("您还没有登录！请登录！");
			Intent intent = new Intent(MyActivity.this, LoginActivity.class);
			startActivity(intent);
			b = true;
		}
		return b;
	}
	
	@Override
	public void refreshData(Object... params) {
		// Ignores params and requests the profile for profileId; ProfileCallback receives the
		// response.
		ApiClient.getInstance().getUserProfile(profileId, new ProfileCallback(this), this).send();
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id. Every entry except logout, more settings and btn_right goes
		// through checkLoggedIn first. Logout instead opens the login page when nobody is logged
		// in, so the same button also serves as the login button.
		switch (v.getId()) {
		case R.id.logout_btn: // 退出登陆
			if (UserManager.getInstance().getCurrentUser() == null) {
				Intent intent = new Intent(MyActivity.this, LoginActivity.class);
				startActivity(intent);
			} else {
				this.logout();
			}
			break;
		case R.id.my_info_layout:// 我的资料
			if (checkLoggedIn()) return;
			Intent intent_info = new Intent(MyActivity.this,MasterHomeEditActivity.class);
			startActivity(intent_info);
			break;
		case R.id.my_integration_layout: //   我的积分
			if (checkLoggedIn()) return;
			Intent intent_score = new Intent(MyActivity.this,MyScoreActivity.class);
			startActivity(intent_score);
			break;
			
		case R.id.my_tequan_layout: // 我的特权
			if (checkLoggedIn()) return;
			Intent intent_tq = new Intent(MyActivity.this,ReveiceActivity.class);
			intent_tq.putExtra("from", "my");
			startActivity(intent_tq);
			break;
			
		case R.id.my_collect_layout: // 我的收藏
			if (checkLoggedIn()) return;
			Intent intent_collection = new Intent(MyActivity.this,CollectionActivity.class);
			startActivity(intent_collection);
			break;
		case R.id.my_gexing_site: // 个性设置
			
			if (checkLoggedIn()) return;
			Intent intent_gexing = new Intent(MyActivity.this,GexinSettingActivity.class);
			startActivity(intent_gexing);
			break;
		case R.id.my_notice_layout: //通知设置 
			if (checkLoggedIn()) return;
			Intent intent_notification = new Intent(MyActivity.this,PushSettingActivity.class);
			startActivity(intent_notification);
			break;
		case R.id.my_more_site: //其它设置
			Intent intent_setting = new Intent(MyActivity.this,SettingActivity.class);
			startActivity(intent_setting);
			break;
			
		case R.id.no_pet_addpet:
		case R.id.addpet_layout:
			if (checkLoggedIn()) return;
			Intent intent = new Intent(MyActivity.this,PetInfoActivity.class);
			intent.putExtra("notpet", "yes");
			startActivity(intent);
			break;
		case R.id.btn_right:// 跳转到发布页面
			Intent intent_release = new Intent(MyActivity.this,StoryUploadActivity.class);
			startActivity(intent_release);
			break;
			
		case R.id.my_phone:
			if (checkLoggedIn()) return;
			Intent intent_phone = new Intent(MyActivity.this,BindAccountActivity.class);
			startActivity(intent_phone);
			break;
		}
	}

	/**
	 * Rebuilds the page from the current user: header, pet list, tab badge, offline-queue icon,
	 * privilege status and binding icons. The adapter is created on the first non-empty list and
	 * reused afterwards, because it holds the same petList reference. Without a user, only the
	 * button text, the stubs and the unbound icons are reset, and the header and list keep their
	 * old content.
	 */
	public void refreshUserInfo(){
		UserEntity user = UserManager.getInstance().getCurrentUser();
		if (user != null) {// 显示登录
			this.logoutButton.setText("退出登录");
			bitmapUtils.display(this.avatarImage, user.avater + "-100-100-c.jpg");
			this.nickText.setText(user.userName);
			
			petList.clear();
			petList.addAll(UserManager.getInstance().getCurrentUser().getPetList());
			
			// 更新TABHOST的标签
			TabActivity hostTabActivity = TabActivity.getInstanse();
			if(hostTabActivity != null){
				hostTabActivity.updatePetBadge(petList);
			}
			
			
			
			// With no pets, the sex icon and grade text are not touched and keep their previous
			// values.
			if (petList.isEmpty()) {
				this.noPetStub.setVisibility(View.VISIBLE);
				this.addPetStub.setVisibility(View.GONE);
			} else {
				if (this.petAdapter == null) {
					this.petAdapter = new PetAdapter(this, petList);
					this.petAdapter.setMode(0);
					this.petListView.setAdapter(this.petAdapter);
				}
				this.noPetStub.setVisibility(View.GONE);
				this.addPetStub.setVisibility(View.VISIBLE);
				
				// Gender "1" picks the man icon; any other value picks the woman icon.
				if(user.gender.equals("1")){
					this.sexImage.setImageDrawable(getResources().getDrawable(R.drawable.man));
				}else{
					this.sexImage.setImageDrawable(getResources().getDrawable(R.drawable.woman));
				}
				
				
				this.gradeText.setText(user.groups);
			}
			
			// Notifies even when the list has become empty, so a list shown earlier is cleared on
			// screen too.
			if(petAdapter != null) petAdapter.notifyDataSetChanged();

			updateOfflineQueueIcon();
			
			// star_status values 0 to 4 each map to a fixed label; any other value leaves the
			// previous label in place.
			int highest_level = user.star_status;
			
			TextView request_state = this.privilegeItem.valueText;
			if(highest_level == 0){
				request_state.setText("未申请");
			}else if(highest_level == 1){
				request_state.setText("申请中");
			}else if(highest_level == 2){
				request_state.setText("已认证");
			}else if(highest_level == 3){
				request_state.setText("已拒绝");
			}else if(highest_level == 4){
				request_state.setText("已过期");
			}
			
			// A non-null WeiBo or QQ value counts as bound; the phone counts as bound when
			// bdMobile is not empty according to StringUtils.isEmpty.
			if(user.getWeiBo() != null){
				this.sinaBindImage.setImageDrawable(getResources().getDrawable(R.drawable.my_sina_bind_sel));
			}else{
				this.sinaBindImage.setImageDrawable(getResources().getDrawable(R.drawable.my_sina_bind_nor));
			}
			
			if(user.getQq() != null){
				this.qqBindImage.setImageDrawable(getResources().getDrawable(R.drawable.my_qq_bind_sel));
			}else{
				this.qqBindImage.setImageDrawable(getResources().getDrawable(R.drawable.my_qq_bind_nor));
			}
			
			if(! StringUtils.isEmpty(user.bdMobile)){
				phoneBindImage.setImageDrawable(getResources().getDrawable(R.drawable.my_phone_bind_sel));
			}else{
				phoneBindImage.setImageDrawable(getResources().getDrawable(R.drawable.my_phone_bind_nor));
			}
			
		} else {
			logoutButton.setText("登录");
			this.noPetStub.setVisibility(View.VISIBLE);
			this.addPetStub.setVisibility(View.GONE);
			
			phoneBindImage.setImageDrawable(getResources().getDrawable(R.drawable.my_phone_bind_nor));
			qqBindImage.setImageDrawable(getResources().getDrawable(R.drawable.my_qq_bind_nor));
			sinaBindImage.setImageDrawable(getResources().getDrawable(R.drawable.my_sina_bind_nor));
		}
	}


	/**
	 * Shows the queue button only when the offline-queue table holds at least one entry for the
	 * current user's uid; a null list counts as empty. Without a user, the icon keeps its current
	 * visibility.
	 */
	public void updateOfflineQueueIcon() {
		UserEntity user = UserManager.getInstance().getCurrentUser();
		if(user == null) return;
		
		List<DBOfflineQueue> list = DBOfflineQueueHelper.getAllOffLines(user.uid);
		if(list != null && !list.isEmpty()){
			queueImage.setVisibility(View.VISIBLE);
		}else{
			queueImage.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		super.setContentLayout(R.layout.layout_my);
		navBar = setupNavBar();
		navBar.setTitleText("我的");
		
		bitmapUtils = getBitmapUtils();
		// queueImage must exist before bindListeners runs; it starts hidden until
		// updateOfflineQueueIcon finds queued entries.
		queueImage =  addRightImageButton(R.drawable.my_queue_img);
		queueImage.setVisibility(View.GONE);
		
		// petList must exist before the first refreshUserInfo, which runs in onResume.
		petList = new ArrayList<DBPetEntity>();
		
		initViews();
		
		bindListeners();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the current user on every resume, and must run before showPetGuideIfNeeded,
		// which reads petList.
		refreshUserInfo();
		this.petListView.setSelection(0);
		
		showPetGuideIfNeeded();
	}
	
	
	/**
	 * Shared with PetAdapter; refreshUserInfo and onLogout change it in place rather than
	 * replacing it, so the adapter keeps seeing the same list.
	 */
	public ArrayList<DBPetEntity> petList;
	/**
	 * After inflation, setVisibility on a ViewStub applies to the layout it inflated.
	 */
	ViewStub noPetStub;
	BitmapUtils bitmapUtils;
	ViewStub addPetStub;
	ImageView avatarImage;
	ImageView sexImage;
	TextView nickText;
	TextView gradeText;
	CustomMyItem scoreItem; // 我的积分
	CustomMyItem collectItem;
	CustomMyItem personalItem;
	
	CustomMyItem moreItem;
	CustomMyItem noticeItem;
	CustomMyItem privilegeItem;
	CustomMyItem infoItem;
	Button logoutButton;
	RelativeLayout phoneLayout;
	PetAdapter petAdapter;
	private CCScollerListView petListView;
	String profileId;
	
	ImageView phoneBindImage;
	ImageView qqBindImage;
	ImageView sinaBindImage;
	ImageView queueImage;
}
