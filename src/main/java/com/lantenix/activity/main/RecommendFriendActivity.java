/*
 * Hosts four recommendation tabs (star pets, Weibo, contacts, nearby) in a CCSlidingTabView whose
 * own tab strip is hidden. A header row of TextViews and a sliding line indicator act as the
 * visible tab bar. Tapping a header moves the pager, and onPageSelected then syncs the highlight,
 * animates the indicator, sets the right button icon and calls update(null) on the selected
 * fragment. currentType records the icon mode last set by updateRightIcon.
 */
package com.lantenix.activity.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.fragment.tuijian.RecommendContactFragment;
import com.lantenix.fragment.tuijian.RecommendNearFragment;
import com.lantenix.fragment.tuijian.RecommendSinaFragment;
import com.lantenix.fragment.tuijian.RecommendStarPetFragment;
import com.lantenix.util.DensityUtils;
import com.lantenix.manager.ThemeManager;
import com.lantenix.view.sliding.CCSlidingTabView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加伙伴功能
 */
public class RecommendFriendActivity extends BaseActivity implements OnPageChangeListener,OnClickListener{
	@ViewInject(R.id.mCCSlidingTabView)CCSlidingTabView tabView;
	List<BaseFragment> fragments;																		//片段集合
	@ViewInject(R.id.layout_head)View headView;															//顶部视图
	TextView starPetTab,sinaTab,contactTab,nearTab;														//达宠，微博添加，通讯录添加，附近的人
	ArrayList<TextView> tabViews ;																			//TabView的集合
	
	ImageView lineIndicator;																						//选中线
	
	int currentType = 0;																									//当前Tab界面
	
	int lastPage;																														//最后选中页面
	
	ImageView rightButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_find_recommend_friend);
		navBar = setupNavBar();
		navBar.setTitleText("添加伙伴");
		navBar.setLogo(R.drawable.drop_back);
		// A limit of 4 keeps every other page alive, so none of the four fragments is destroyed
		// when swiping.
		tabView.getViewPager().setOffscreenPageLimit(4);
		tabView.setTabVisibility(View.VISIBLE);
		
		
		RecommendStarPetFragment fragment = new RecommendStarPetFragment();
		RecommendSinaFragment sinaFragment = new RecommendSinaFragment();
		RecommendContactFragment contactFragment = new RecommendContactFragment();
		RecommendNearFragment nearFragment = new RecommendNearFragment();
		fragments = new ArrayList<BaseFragment>();
		fragments.add(fragment);
		fragments.add(sinaFragment);
		fragments.add(contactFragment);
		fragments.add(nearFragment);
		
		List<String> tabTitles = new ArrayList<String>();
		tabTitles.add("达宠");
		tabTitles.add("微博");
		tabTitles.add("通讯录");
		tabTitles.add("附近");

		// The built-in tabs are hidden before setTabs; the header TextViews below take their
		// place.
		tabView.setTabVisibility(View.GONE);
		tabView.setTabs(tabTitles, fragments);
		tabView.setOnPageChangeListener(this);
		
		tabViews = new ArrayList<TextView>();
		
		lineIndicator = (ImageView) headView.findViewById(R.id.img_line_selected);
		
		
		
		
		starPetTab = (TextView) headView.findViewById(R.id.txt_starpet);
		sinaTab = (TextView) headView.findViewById(R.id.txt_sina);
		contactTab = (TextView) headView.findViewById(R.id.txt_contact);
		nearTab = (TextView) headView.findViewById(R.id.txt_near);
		
		tabViews.add(starPetTab);
		tabViews.add(sinaTab);
		tabViews.add(contactTab);
		tabViews.add(nearTab);
		
		//添加右按钮
		rightButton = addRightImageButton(R.drawable.btn_search_selector);
		
		for (TextView tabView : tabViews) {
			tabView.setOnClickListener(this);
		}
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		displayMetrics = getResources().getDisplayMetrics();
		// The indicator is a quarter of the screen wide and 2dp high; a 1080-pixel-wide screen
		// gives 270 pixels, one tab's width.
		int indicatorWidth = displayMetrics.widthPixels / 4;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorWidth,DensityUtils.dpToPx(this,2));
		lineIndicator.setLayoutParams(params);
		
		// The first page is highlighted and updated by hand, because onPageSelected does not fire
		// for the page shown at start.
		highlightTab(R.id.txt_starpet);
		fragments.get(0).update(null);
		
		rightButton.setOnClickListener(new RecommendRightButtonListener(this));
		
		updateRightIcon(0);
	}
	
	/**
	 * 高亮指定Tab视图
	 */
	private void highlightTab(int id){
		for (TextView tabView : tabViews) {
			if(tabView.getId() == id){
				tabView.setTextColor(ThemeManager.getInstance().getColor("YELLOW"));
				tabView.setSelected(true);
			}else{
				tabView.setTextColor(ThemeManager.getInstance().getColor("NAV_TITLE"));
				tabView.setSelected(false);
			}
			
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	/**
	 * 更新右侧的图标
	 */
	public void updateRightIcon(int type){
		// Search is the default icon. Types 1 and 2 switch to the invite icon, and any other type
		// keeps search.
		int id = R.drawable.btn_search_selector;
		switch (type) {
		case 0:
			id = R.drawable.btn_search_selector;
			break;

		case 1:
			id = R.drawable.drop_btn_yaoqing_selector;
			break;
		case 2:
			id = R.drawable.drop_btn_yaoqing_selector;
			break;
		default:
			break;
		}
		rightButton.setImageDrawable(getResources().getDrawable(id));
		currentType = type;
	}
	@Override
	public void onPageSelected(int position) {
		int id = 0;
		switch (position) {
		case 0:
			updateRightIcon(0);
			id = R.id.txt_starpet;
			break;
		case 1:
			// The Weibo and contacts pages let their fragment update the right button, while pages
			// 0 and 3 reset it to search here.
			RecommendSinaFragment sinaFragment = (RecommendSinaFragment) fragments.get(1);
			sinaFragment.updateRightButon();
			id = R.id.txt_sina;
			break;
		case 2:
			RecommendContactFragment contactFragment = (RecommendContactFragment) fragments.get(2);
			contactFragment.updateRightButon();
			id = R.id.txt_contact;
			break;
		case 3:
			updateRightIcon(0);
			id = R.id.txt_near;
			break;
		}
		//设置动画
		int indicatorWidth = lineIndicator.getWidth();
		// The indicator slides from the last page's slot to the new one: with a width of 270
		// pixels, going from page 0 to page 2 animates from 0 to 540. setFillAfter keeps it at the
		// end point.
		Animation translateAnimation = new TranslateAnimation(indicatorWidth * lastPage,indicatorWidth * position,0,0);
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(200);
		lineIndicator.startAnimation(translateAnimation);
		// lastPage must be stored after the animation is built, since the next change starts from
		// it.
		lastPage = position;
		
		highlightTab(id);
		fragments.get(position).update(null);
	}
	@Override
	public void onClick(View v) {
		// Any id other than the four headers falls back to page 0.
		int position = 0;
		switch (v.getId()) {
		case R.id.txt_starpet:
			position = 0;
			break;
		case R.id.txt_sina:
			position = 1;
			break;
		case R.id.txt_contact:
			position = 2;
			break;
		case R.id.txt_near:
			position = 3;
			break;
		}
		// Moving the pager fires onPageSelected when the page changes, which animates the
		// indicator and updates the fragment. The direct highlight below also covers a tap on the
		// tab already shown.
		tabView.getViewPager().setCurrentItem(position);
		highlightTab(v.getId());
	}

}
