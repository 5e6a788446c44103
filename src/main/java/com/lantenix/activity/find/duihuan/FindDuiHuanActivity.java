/*
 * Lists exchange goods for five levels (普通, S1 to S4), built as a row of tabs, each one fifth of
 * the screen wide. On start, loadStarsInfo fetches the user's StarsInfo, and refreshLevel then
 * selects the tab for the user's level and sets levelCode. A tab click sets levelCode, restyles
 * the tabs, resets paging and calls loadList, and shortly afterwards reloads the banner for that
 * level. Pull-to-refresh and load-more reuse loadList with pageIndex, always with a page size of
 * 20. The receive button opens ReveiceActivity, passing the fetched StarsInfo.
 */
package com.lantenix.activity.find.duihuan;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.list.exchange.GoodsAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.util.DensityUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.ImageLoader;
import com.lantenix.manager.NickStyler;
import com.lantenix.manager.ThemeManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.UserEntity;
import com.lantenix.model.find.dh.ScoremallGoodsEntity;
import com.lantenix.model.find.dh.StarsInfo;
import com.lantenix.net.IResultHandler;
import com.lantenix.net.api.ApiRequest;
import com.lantenix.view.CCSlidingPlayView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class FindDuiHuanActivity extends BaseActivity implements View.OnClickListener,PullListener{
	
	@ViewInject(R.id.list_duihuan)
	CCListView listView;
	
	@ViewInject(R.id.layout_head)
	HorizontalScrollView headScroll;
	
	@ViewInject(R.id.view_pager)
	CCSlidingPlayView bannerView;
	
	@ViewInject(R.id.img_head)
	ImageView headImage;
	
	@ViewInject(R.id.level_txt)
	TextView levelText;
	

	LinearLayout levelLayout;
	
	GoodsAdapter adapter;
	
	ArrayList<ScoremallGoodsEntity> goodsList;
	
	ArrayList<TextView> levelTabs;
	
	@ViewInject(R.id.lingqu_btn)
	ImageView receiveButton;
	
	@ViewInject(R.id.fenjie)
	ImageView splitButton;
	
	@ViewInject(R.id.layout_buttom)
	RelativeLayout bottomLayout;
	
	/**
	 * Index of the highlighted level tab; it is set by selectLevelTab and refreshLevel.
	 */
	int selectedLevel = 0;
	
	/**
	 * Level sent with every goods request, as a string of the tab index ("0" to "4").
	 */
	String levelCode = "0";
	
	/**
	 * Page requested by loadList. Choosing a tab or refreshing resets it to 1; load-more adds one.
	 */
	int pageIndex = 1;
	
	ImageView recordButton;
	
	/**
	 * One fifth of the screen width, shared by the tab layout and the selected tab's underline.
	 */
	int tabWidth = 0;
	
	/**
	 * The user's level info from loadStarsInfo. It stays null until that request succeeds, and the
	 * receive button refuses to open ReveiceActivity while it is null.
	 */
	public StarsInfo starsInfo;
	
	String extraKey;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_find_duihuan);
		navBar = setupNavBar();
		navBar.setTitleText("兑换");
		navBar.setLogo(R.drawable.drop_back);
		//记录
		recordButton = addRightImageButton(R.drawable.drop_right_btn_jilu);
		goodsList = new ArrayList<ScoremallGoodsEntity>();
		adapter = new GoodsAdapter(this, goodsList);
		listView.setAdapter(adapter);
		adapter.setActivity(this);
		levelTabs = new ArrayList<TextView>();
		levelLayout = (LinearLayout) headScroll.findViewById(R.id.leve_layout);
		DisplayMetrics m = new DisplayMetrics();
		m = getResources().getDisplayMetrics();
		tabWidth = m.widthPixels/5;
		// One tab per level, its position as both id and tag: 普通 for level 0, then S1 to S4.
		String[] levelNames = {"普通", "S1", "S2", "S3", "S4"};
		// Id and tag both equal the position, which selectLevelTab uses to spot the last tab and
		// the click handler parses back as the level.
		for (int i = 0; i < levelNames.length; i++) {
			TextView tab = new TextView(this);
			tab.setText(levelNames[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setId(i);
			tab.setTag(i);
			tab.setOnClickListener(this);
			levelLayout.addView(tab, new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
			levelTabs.add(tab);
		}
		loadStarsInfo();
		recordButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FindDuiHuanActivity.this,FindMyDuiHuanActivity.class);
				startActivity(intent);
			}
		});
		bindListeners();
		// A user with user detail gets the bottom bar and keeps the receive button. A user without
		// detail gets the bottom bar but loses the receive button. With no user, the bottom
		// layout, the split button and the receive button are all hidden.
		UserEntity entity = UserManager.getInstance().getUser();
		if(entity!=null&&UserManager.getInstance().getUserDetail()!=null){
			showBottomBar();
		}else{
			if(entity ==null){
				bottomLayout.setVisibility(View.GONE);
				splitButton.setVisibility(View.GONE);
			}else{
				showBottomBar();
			}
			receiveButton.setVisibility(View.GONE);
		}
		bannerView.setVisibility(View.GONE);
		// The initial banner uses the general "exchange" key; tab clicks swap it for a per-level
		// key.
		loadSlidingImages("exchange", bannerView, false, 0);
	}
	
	private void bindListeners(){
		listView.setAbOnListViewListener(this);
		receiveButton.setOnClickListener(this);
	}
	
	private void showBottomBar(){
		// Stacks the views bottom-up: the split button sits above layout_buttom, and the list sits
		// above the split button.
		RelativeLayout.LayoutParams bottomBtnlp = (RelativeLayout.LayoutParams) splitButton.getLayoutParams();
		bottomLayout.setVisibility(View.VISIBLE);
		splitButton.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams listParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
		listParams.addRule(RelativeLayout.ABOVE, R.id.fenjie);
		bottomBtnlp.addRule(RelativeLayout.ABOVE,R.id.layout_buttom);
		splitButton.setLayoutParams(bottomBtnlp);
		listView.setLayoutParams(listParams);
	}
		
	@Override
	public void onClick(View v) {
		if(R.id.lingqu_btn == v.getId()){//领取
			if(starsInfo==null){
				ToastUtils.show("没有拉取到对应信息");
			}else{
				Intent intent = new Intent(FindDuiHuanActivity.this,ReveiceActivity.class);
				intent.putExtra("starsInfo",starsInfo);
				startActivity(intent);
			}
		}else{
			final int level = Integer.parseInt(v.getTag().toString());
			// The banner reload runs 5 ms later on the main thread. Levels 0 to 4 map to their own
			// banner keys; any other level leaves extraKey as it was.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					switch (level) {
					case 0:
						extraKey = "exchange_putong";
						break;
					case 1:
						extraKey = "exchange_S1";
						break;
					case 2:
						extraKey = "exchange_S2";
						break;
					case 3:
						extraKey = "exchange_S3";
						break;
					case 4:
						extraKey = "exchange_S4";
						break;
					}
					loadSlidingImages(extraKey, bannerView,false,0);
					
				}
			},5);
			// Switching tabs restarts paging at 1 and re-enables load-more before the new level's
			// first page is requested.
			levelCode = String.valueOf(level);
			selectLevelTab(v, level,-1);
			pageIndex = 1;
			listView.setPullLoadEnable(true);
			loadList();
		}
	}
	
	/**
	 * Runs once StarsInfo arrives. With no logged-in user it shows the login prompt and closes the
	 * activity. Otherwise it shows the avatar and selects the tab for the user's level, so "2",
	 * for example, highlights S2 and sends "2" with later requests. Level "1" also hides the
	 * receive button, and a missing StarsInfo hides it too. A level with no matching tab fails
	 * inside the try, and the tabs are left as they were.
	 */
	private void refreshLevel(final int curLevel){
		UserEntity entity = UserManager.getInstance().getUser();
		if(entity==null){
			showLoginPrompt(null);
			 finish();
		}else{
			ImageLoader.getInstance().display(headImage, entity.avater);
			selectedLevel = 0;
			if(entity!=null&&starsInfo!=null){
				final String level = starsInfo.getLevel();
				levelCode = level;
				selectedLevel = Integer.parseInt(levelCode);
				try {
					if(!levelTabs.isEmpty()){
						selectLevelTab(levelTabs.get(Integer.parseInt(level)), Integer.parseInt(level),curLevel);
						if("0".equals(level)){
							
						}else{
							if("1".equals(level)){
								receiveButton.setVisibility(View.GONE);
							}
						}
					}
				}catch (Exception e) {}
			}else{
				receiveButton.setVisibility(View.GONE);
			}
		}
	}
	
	private String buildScoreText(boolean usePrivildge,JSONObject entity){
		StringBuffer buffer = new StringBuffer();
		String span = null;
		
		if(usePrivildge){
			buffer.append("特权包：");
			span = "普通";
			buffer.append(NickStyler.getInstance().colorize(span, "NICK_YELLOW_TXT")).append("<br/>");
			
			span = entity.getJSONObject("score_info").getString("score");
			buffer.append("经验：");
			buffer.append(NickStyler.getInstance().colorize(span, "NICK_YELLOW_TXT"));
		}else{
			span = entity.getJSONObject("score_info").getString("score");
			buffer.append("经验：");
			buffer.append(NickStyler.getInstance().colorize(span, "NICK_YELLOW_TXT")).append("<br/>");
			
			String level_name = entity.getString("level");
			span = "0".equals(level_name)?null:"S"+level_name;
			buffer.append("特权包：");
			buffer.append(NickStyler.getInstance().colorize(span, "NICK_YELLOW_TXT"));
		}
		return buffer.toString();
	}
	
	/**
	 * Marks the chosen tab with yellow text and an underline as wide as a tab and 1 dp high. Every
	 * tab but the last also keeps a right-hand divider. The other tabs are then reset, and
	 * selectedLevel is recorded.
	 */
	private void selectLevelTab(View view,int level,int curlevel){
		TextView selectedTab = (TextView) view;
		selectedTab.setTextColor(ThemeManager.getInstance().getColor("YELLOW"));
		int lastIndex = levelTabs.size()-1;
		Drawable selectDrawableH = getResources().getDrawable(R.drawable.line_pinlun_h_selected);
		Drawable unselectDrawableV = getResources().getDrawable(R.drawable.line_pinlun_v);
		unselectDrawableV.setBounds(0, 0, unselectDrawableV.getMinimumWidth(), unselectDrawableV.getMinimumHeight());
		selectDrawableH.setBounds(0, 0, tabWidth/1, DensityUtils.dip2px(this, 1));
		if(view.getId()!=lastIndex){
			selectedTab.setCompoundDrawables(null, null, unselectDrawableV, selectDrawableH);
		}else{
			selectedTab.setCompoundDrawables(null, null, null, selectDrawableH);
		}
		resetTabs(view.getId());
		selectedLevel = level;
	}

	/**
	 * Every tab whose id differs from the given one gets NAV_TITLE text and no underline. The
	 * divider stays on all but the last, so the row keeps separators only between tabs.
	 */
	private void resetTabs(int id){
		Drawable selectDrawableH = getResources().getDrawable(R.drawable.line_pinlun_h_selected);
		Drawable unselectDrawableV = getResources().getDrawable(R.drawable.line_pinlun_v);
		unselectDrawableV.setBounds(0, 0, unselectDrawableV.getMinimumWidth(), unselectDrawableV.getMinimumHeight());
		int lastIndex = levelTabs.size()-1;
		int index = 0;
		for (TextView textView : levelTabs) {
			if(textView.getId()!=id){
				textView.setTextColor(ThemeManager.getInstance().getColor("NAV_TITLE"));
				selectDrawableH.setBounds(0, 0, tabWidth/1, DensityUtils.dip2px(this, 1));
				if(index<lastIndex){
					textView.setCompoundDrawables(null, null, unselectDrawableV, null);
				}else{
					textView.setCompoundDrawables(null,null,null, null);
				}
			}
			index++;
		}
	}
	
	final void loadList(){
		// Requests page pageIndex of the goods for levelCode, 20 at a time; GoodsListHandler
		// receives the result.
		ApiRequest.getInstance().getExchangeGoods(levelCode, String.valueOf(pageIndex), "20", new GoodsListHandler(this),this).execute();
	}
	
	private void loadStarsInfo(){
		ApiRequest.getInstance().getStarsInfo(new IResultHandler() {

			@Override
			public void success(Object result ) {
				// Both pull states are stopped on success so the list header and footer don't stay
				// spinning. A null result changes nothing else.
				listView.stopLoadMore();
				listView.stopRefresh();
				StarsInfo info = (StarsInfo) result;
				if(info!=null){
					starsInfo = info;
					refreshLevel(-1);
				}
			}

			@Override
			public void error(IResultHandler handler) {
				ToastUtils.show(handler.getMessage());
			}
		},this).execute();
	}
	
	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadList();
	}

	@Override
	public void onLoadMore() {
		pageIndex++;
		loadList();
	}
	
	public RelativeLayout getBottomBar() {
		return contentLayout;
	}
	
}
