/*
 * Home screen that hosts three fragments (select, friend, newest) in a sliding-tab pager, with a
 * custom tab strip and an animated indicator line. Page changes go through onPageSelected: it sets
 * the selection markers, updates the second or third fragment, animates the indicator away from
 * currentPage, records the new currentPage, and colours the tab titles. currentPage also decides
 * which fragment's data list handleResult and updateEntityStats patch after a praise or comment
 * change. onCreate picks the start page from the INDEX_SHOW_ORDER config, loads user info and the
 * welcome page, and starts push when it is not yet bound.
 */
package com.lantenix.activity.main;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.baidu.push.Utils;

import com.baidu.android.pushservice.PushManager;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.MenuAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.my.CollectionActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.fragment.find.FindNewFragment;
import com.lantenix.fragment.main.FriendFragment;
import com.lantenix.fragment.main.SelectFragment;
import com.lantenix.popup.TagPopupWindow;
import com.lantenix.util.ConfigManager;
import com.lantenix.util.DensityUtils;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.FragmentCache;
import com.lantenix.manager.ThemeManager;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;
import com.lantenix.model.MenuItem;
import com.lantenix.model.PriseEntity;
import com.lantenix.model.TagEntity;
import com.lantenix.net.api.UserApi;
import com.lantenix.net.api.WelcomeApi;
import com.lantenix.view.sliding.CCSlidingTabView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends
		BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	@ViewInject(R.id.txt_one_btn)
	View tabOne;
	@ViewInject(R.id.txt_two_btn)
	View tabTwo;
	@ViewInject(R.id.txt_three_btn)
	View tabThree;
	@ViewInject(R.id.img_line_selected)
	ImageView indicatorLine;
	@ViewInject(R.id.index_tab_lay)
	LinearLayout tabLayout;

	/**
	 * Index of the shown page, from 0 to 2. It is written only at the end of onPageSelected, so
	 * moveIndicator still sees the previous page when it builds the animation.
	 */
	public int currentPage;

	/**
	 * The order must match the titles passed to setupTabs: 0 is select, 1 is friend, 2 is newest.
	 * The tab-state methods index into this list.
	 */
	public List<BaseFragment> fragments;
	private ArrayList<TextView> tabTitles;
	private ImageView rightButton;

	private ArrayList<TagEntity> tags;
	public CCSlidingTabView tabView;

	@ViewInject(R.id.txt_sev)
	TextView sevTab;
	@ViewInject(R.id.txt_thety)
	TextView thetyTab;
	@ViewInject(R.id.txt_nity)
	TextView nityTab;

	@ViewInject(R.id.img_jx_sel)
	ImageView jxSelected;
	@ViewInject(R.id.img_hb_sel)
	ImageView hbSelected;
	@ViewInject(R.id.img_zx_sel)
	ImageView zxSelected;

	/**
	 * Changes local state only when the server result sucOrFail is "1". An entry with iszan "1"
	 * flips to "0" and its count drops by one. Otherwise iszan becomes "1" and the count rises, so
	 * zan "7" with iszan "0" becomes "8" and "1". zan must parse as an int.
	 */
	private void updatePraise(MainEntity mainEntity, PriseEntity praiseResult) {
		if ("1".equals(praiseResult.sucOrFail)) {
			String isZan = mainEntity.getIszan();
			int count = Integer.parseInt(mainEntity.getZan());
			if ("1".equals(isZan)) {
				mainEntity.setIszan("0");
				count = count - 1;
			} else {
				mainEntity.setIszan("1");
				count = count + 1;
			}

			mainEntity.setZan(String.valueOf(count));
		}
	}

	/**
	 * The tab whose view id equals id gets the YELLOW theme colour, and every other tab gets
	 * NAV_TITLE.
	 */
	final void highlightTab(int id) {
		for (TextView textView : tabTitles) {
			if (textView.getId() == id) {
				textView.setTextColor(ThemeManager.getInstance().getColor("YELLOW"));
			} else {
				textView.setTextColor(ThemeManager.getInstance().getColor("NAV_TITLE"));
			}
		}
	}

	/**
	 * Builds a two-entry menu with a partly transparent background (alpha 200 of 255). The click
	 * listener receives the shown popup window along with this activity.
	 */
	final void showMenuPopup() {
		View view = layoutInflater
				.inflate(R.layout.index_menu_list_pop, null);
		view.getBackground().setAlpha(200);

		ListView menuListView = (ListView) view.findViewById(R.id.pop_list);
		List<MenuItem> menuItems = new ArrayList<MenuItem>();
		menuItems.add(new MenuItem("好友动态"));
		menuItems.add(new MenuItem("添加好友"));

		MenuAdapter adapter = new MenuAdapter(this, menuItems, R.layout.cell_pop_item,
				1);
		menuListView.setAdapter(adapter);

		PopupWindow popupWindow = showPopup(tabLayout, view, true);

		menuListView.setOnItemClickListener(new MenuItemClickListener(this, popupWindow));
	}

	final void showTagDropdown() {
		TagPopupWindow tpw = new TagPopupWindow(tabLayout, this, tags, 0);
		tpw.showAsDropDown(tabLayout, 0, 0);
		tpw.setOnTagClickListener(new TagClickListener(this));
	}

	/**
	 * The content is measured first because the PopupWindow is given an explicit width taken from
	 * that measurement.
	 */
	public PopupWindow showPopup(View anchor, View contentView, boolean focusable) {
		DensityUtils.measureView(contentView);
		// 创建布局显示窗口
		int mWidth = contentView.getMeasuredWidth();

		PopupWindow popupWindow = new PopupWindow(contentView, mWidth,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(
				android.R.color.transparent));

		// 在anchor下方水平居中显示
		popupWindow.showAsDropDown(anchor, -(popupWindow.getWidth() / 2 - anchor
				.getWidth() / 2), 0);
		return popupWindow;
	}

	/**
	 * Copies comment count, praise status and count, and favourite status from content to every
	 * entity with the same ppid. It patches the current page's fragment list, and also
	 * CollectionActivity's list when that activity is found. Entities with an empty ppid are
	 * skipped. content.getPpid() must be non-null.
	 */
	public void updateEntityStats(MainEntity content) {
		String mCommentNum = content.getPlnum();
		String mPraiseStatus = content.getIszan();
		String mPraiseNum = content.getZan();
		String mCollectStatus = content.getIsfav();

		List list = null;

		if (currentPage == 0) {
			list = ((SelectFragment) FragmentCache.getInstance().getFragment(SelectFragment.class)).datas;
		} else if (currentPage == 1) {
			list = ((FriendFragment) FragmentCache.getInstance()
					.getFragment(FriendFragment.class)).datas;
		} else if (currentPage == 2) {
			// The third page's fragment is fetched by the tag "main", while the other two are
			// fetched by class.
			list = ((FindNewFragment) FragmentCache.getInstance().getFragmentByTag("main")).datas;
		}

		if (list != null) {
			for (BaseEntity entity : (List<BaseEntity>) list) {
				if (!(entity instanceof MainEntity)) {
					continue;
				}

				MainEntity mainEntity = (MainEntity) entity;
				if (StringUtils.isEmpty(mainEntity.getPpid())) {
					continue;
				}

				if (content.getPpid().equals(mainEntity.getPpid())) {
					mainEntity.setPlnum(String.valueOf(mCommentNum));
					mainEntity.setZan(mPraiseNum);
					mainEntity.setIszan(mPraiseStatus);
					mainEntity.setIsfav(mCollectStatus);
				}
			}
		}

		// Returns early when no CollectionActivity is found or its list is empty. Only this list's
		// adapter is notified here, once per matching entry.
		CollectionActivity collectionActivity = (CollectionActivity) ActivityManager
				.getInstance().findActivity(CollectionActivity.class);
		if (collectionActivity == null) {
			return;
		}

		ArrayList<MainEntity> mainEntities = collectionActivity.mainEntities;
		if (mainEntities == null || mainEntities.isEmpty()) {
			return;
		}
		for (BaseEntity baseEntity : mainEntities) {
			if (baseEntity instanceof MainEntity) {
				MainEntity mainEntity = (MainEntity) baseEntity;

				if (StringUtils.isEmpty(mainEntity.getPpid())) {
					continue;
				}

				if (content.getPpid().equals(mainEntity.getPpid())) {
					mainEntity.setPlnum(String.valueOf(mCommentNum));
					mainEntity.setZan(mPraiseNum);
					mainEntity.setIszan(mPraiseStatus);
					mainEntity.setIsfav(mCollectStatus);

					collectionActivity.adapter.notifyDataSetChanged();
				}
			}
		}

	}

	@Override
	public void handleResult(Object result) {
		// Uses praise_result.position as an index into the current page's data. On page 2 no
		// entity is updated locally. The base handling runs after the local update.
		PriseEntity praise_result = (PriseEntity) result;
		if (currentPage == 0) {
			SelectFragment fragmnet = (SelectFragment) FragmentCache.getInstance().getFragment(
					SelectFragment.class);
			MainEntity mainEntity = (MainEntity) fragmnet.datas
					.get(praise_result.position);
			updatePraise(mainEntity, praise_result);
		} else if (currentPage == 1) {

			FriendFragment fragment = (FriendFragment) FragmentCache.getInstance().getFragment(
					FriendFragment.class);
			MainEntity mainEntity = (MainEntity) fragment.datas
					.get(praise_result.position);
			updatePraise(mainEntity, praise_result);
		}

		super.handleResult(result);
	}

	public void selectPage(int index) {
		// Passing false switches to the page without a smooth scroll.
		tabView.getViewPager().setCurrentItem(index, false);
	}

	void moveIndicator(int index) {
		// Slides the line from currentPage × width to index × width. The line is one third of the
		// screen wide, so on a 1080 px screen going from page 0 to page 2 moves it from 0 to 720
		// px. setFillAfter keeps it there once the 200 ms animation ends.
		Animation animation = new TranslateAnimation((indicatorLine.getWidth()
				* currentPage), (indicatorLine.getWidth() * index), 0, 0);
		animation.setFillAfter(true);
		animation.setDuration(200);
		indicatorLine.startAnimation(animation);
	}

	protected void showFirstTabState(int index) {
		jxSelected.setVisibility(View.VISIBLE);
		zxSelected.setVisibility(View.GONE);
		hbSelected.setVisibility(View.GONE);
	}

	protected void showSecondTabState(int index) {
		jxSelected.setVisibility(View.GONE);
		zxSelected.setVisibility(View.GONE);
		hbSelected.setVisibility(View.VISIBLE);

		// The fragment's update is called with null each time this page is selected.
		fragments.get(index).update(null);

	}

	protected void showThirdTabState(int index) {
		jxSelected.setVisibility(View.GONE);
		zxSelected.setVisibility(View.GONE);
		hbSelected.setVisibility(View.GONE);

		fragments.get(index).update(null);

		// Only the third page hides the right button and retitles the bar. The first two states
		// leave both as they are.
		rightButton.setVisibility(View.GONE);
		navBar.setTitleText("最新");
	}

	/**
	 * All three tab views get their own TabClickListener. The indicator line is sized to one third
	 * of the screen width and 2 dp tall.
	 */
	void initTabs() {
		sevTab.setText("精选");
		thetyTab.setText("伙伴");
		nityTab.setText("最新");

		tabTitles = new ArrayList<>();
		tabTitles.add(sevTab);
		tabTitles.add(thetyTab);
		tabTitles.add(nityTab);

		tabOne.setOnClickListener(new TabClickListener(this));
		tabTwo.setOnClickListener(new TabClickListener(this));
		tabThree.setOnClickListener(new TabClickListener(this));

		DisplayMetrics displayMetrics = new DisplayMetrics();
		displayMetrics = getResources().getDisplayMetrics();

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				displayMetrics.widthPixels / 3, DensityUtils.dip2px(this, 2.0F));
		indicatorLine.setLayoutParams(params);
	}

	public void loadUserInfo() {
		UserApi.getInstance().getUserInfo(this, new LoadUserinfoCallBack(this))
				.execute();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initTabs();

		tabView = (CCSlidingTabView) findViewById(R.id.mCCSlidingTabView);

		handler = new Handler();

		rightButton = addRightImageButton(R.drawable.drop_right_btn_select);
		rightButton.setOnClickListener(this);

		// A limit of 3 with three pages keeps every fragment alive while the user switches tabs.
		tabView.getViewPager().setOffscreenPageLimit(3);
		// The view's built-in tab bar is hidden, and the custom tab strip with its indicator line
		// is shown instead.
		tabView.setTabVisibility(View.GONE);

		SelectFragment selectFragment = new SelectFragment();
		FriendFragment friendFragment = new FriendFragment();
		FindNewFragment newFragment = new FindNewFragment();

		// The newest fragment is handed to a runnable that runs 500 ms later on this handler.
		handler.postDelayed(new FindNewUpdateRunnable(this, newFragment), 500);

		List<String> titles = null;

		fragments = new ArrayList<>();
		fragments.add(selectFragment);
		fragments.add(friendFragment);
		fragments.add(newFragment);

		titles = new ArrayList<>();
		titles.add("精选");
		titles.add("亲朋");
		titles.add("最新");

		tabView.setTabTextColor(Color.BLACK);
		tabView.setTabSelectColor(Color.rgb(30, 168, 131));
		tabView.setupTabs(titles, fragments);
		tabView.setOnPageChangeListener(this);

		tags = new ArrayList<>();

		// A non-empty INDEX_SHOW_ORDER must parse as a page index. When it is empty, page 0 is
		// selected and only its marker is shown.
		String showPageOrder = ConfigManager.getInstance().getString("INDEX_SHOW_ORDER");

		if (StringUtils.isEmpty(showPageOrder)) {
			selectPage(0);

			jxSelected.setVisibility(View.VISIBLE);
			zxSelected.setVisibility(View.GONE);
			hbSelected.setVisibility(View.GONE);
		} else {
			selectPage(Integer.parseInt(showPageOrder));
		}

		loadUserInfo();
		loadWelcome();

		initPush();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {

		// Defaults to the first tab's title, so an index outside 0 to 2 highlights that tab.
		int id = R.id.txt_sev;

		switch (index) {
		case 0:
			showFirstTabState(index);
			break;
		case 1:
			id = R.id.txt_thety;
			showSecondTabState(index);
			break;
		case 2:
			id = R.id.txt_nity;
			showThirdTabState(index);
			break;
		}

		moveIndicator(index);
		// Set after moveIndicator so the animation starts from the previously selected page.
		currentPage = index;

		highlightTab(id);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// getWidth is 0 before layout, so the indicator is moved again with the measured width
		// whenever the window gains focus.
		if (hasFocus) {
			moveIndicator(currentPage);
		}
	}

	/**
	 * Created in onCreate, and used there to post the delayed update of the newest fragment.
	 */
	Handler handler = null;

	/**
	 * 获得欢迎页面
	 */
	public void loadWelcome() {
		// Sends an empty first argument and a null last argument, with WelcomeCallBack bound to
		// this activity.
		WelcomeApi
				.getInstance()
				.getWelcome("", "welcome_android",
						new WelcomeCallBack(this), null).execute();
	}

	public void initPush() {
		// Starts push only when Utils reports no existing binding, using the "api_key" meta-data
		// value.
		if (!Utils.hasBind(getApplicationContext())) {
			PushManager.startWork(getApplicationContext(),
					0,
					Utils.getMetaValue(this, "api_key"));
		}
	}
}
