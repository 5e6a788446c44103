package com.lantenix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.msg.MsgActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.fragment.MyFragment;
import com.lantenix.fragment.SideMapFragment;
import com.lantenix.fragment.main.TJFragment;
import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.lantenix.TabMenuView;
import com.lantenix.view.lantenix.TabMenuView$onPageSeletedDelegate;

/**
 * 主页面：底部导航 首页 / 附近 / 消息 / 我
 * 首页、附近、我 为 fragment；消息 打开消息页面
 */
public class TabActivity extends BaseActivity implements TabMenuView$onPageSeletedDelegate {

	private static TabActivity tabActivity;

	@Bind(R.id.tab_menu)
	TabMenuView tab_menu;

	/**
	 * 与导航的 page 一一对应，消息(2) 为单独的页面
	 */
	BaseFragment[] mFragments = new BaseFragment[4];
	int currentPage = -1;

	public static TabActivity getInstanse() {
		return tabActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabActivity = this;
		setNoTitleContentView(R.layout.activity_tab);
		mFragments[0] = new TJFragment();
		mFragments[1] = new SideMapFragment();
		mFragments[3] = new MyFragment();
		tab_menu.setDelegate(this);
		onPageSelected(0);
		// 小红点由登录用户的数据取回（XUserMannager.initRedPoint），取回后会再刷新
		updateTabRedPoin();

		// 欢迎页广告的跳转目标
		String target = getIntent().getStringExtra("target");
		if (!StrUtil.isEmpty(target)) {
			JSONObject json = new JSONObject();
			json.put("target", target);
			IntentPushUtil.pushToStar(this, json);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (tabActivity == this)
			tabActivity = null;
	}

	@Override
	public void onPageSelected(int position) {
		if (mFragments[position] == null) {
			startActivity(new Intent(this, MsgActivity.class));
			return;
		}
		tab_menu.setPage(position);
		if (position == currentPage)
			return;
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (currentPage >= 0)
			ft.hide(mFragments[currentPage]);
		if (mFragments[position].isAdded())
			ft.show(mFragments[position]);
		else
			ft.add(R.id.main_content, mFragments[position]);
		ft.commitAllowingStateLoss();
		currentPage = position;
	}

	/**
	 * 双击首页：首页没有双击动作
	 */
	@Override
	public void onDoubleClick(int position) {
	}

	/**
	 * 跳转到指定导航页
	 */
	public void starToTargetPage(int page) {
		onPageSelected(page);
	}

	/**
	 * 登录成功：刷新导航小红点（页面由 RefreshUserDataEvent 刷新）
	 */
	public void doLoginIn() {
		updateTabRedPoin();
	}

	/**
	 * 退出登录：回到首页，清除小红点
	 */
	public void doLoginOut() {
		onPageSelected(0);
		updateTabRedPoin();
	}

	public void updateTabRedPoin() {
		tab_menu.updateRedPoint();
	}

	public void updateTabMsgRedPoint() {
		tab_menu.updateMsgRedPoint();
	}

	/**
	 * 消息页的小红点随消息导航一起刷新
	 */
	public void updateMsgFragmentPoint() {
		tab_menu.updateMsgRedPoint();
	}
}
