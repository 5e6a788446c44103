/*
 * Hosts the bottom navigation and switches the home, nearby and me fragments in main_content
 * through onPageSelected; the message tab opens MsgActivity instead. onCreate binds
 * XmppChatService, fills the tab texts and icons, creates a Badge for three tabs, selects page 0
 * and follows any target passed in the intent. The latest instance is kept in a static field for
 * getInstanse. Other code drives it through the login, page and red-point methods.
 */
package com.lantenix.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeable;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.msg.MsgActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.fragment.MyFragment;
import com.lantenix.fragment.SideMapFragment;
import com.lantenix.fragment.main.TJFragment;
import com.lantenix.service.ChatServiceBinder;
import com.lantenix.service.XmppChatService;
import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.lantenix.TabMenuView;
import com.lantenix.view.lantenix.TabMenuView.onPageSeletedDelegate;

import java.util.HashMap;
import java.util.List;

/**
 * 主页面：底部导航 首页 / 附近 / 消息 / 我
 * 首页、附近、我 为 fragment；消息 打开消息页面
 */
public class TabActivity extends BaseActivity implements onPageSeletedDelegate {

	/**
	 * Set in onCreate and cleared in onDestroy only while it still points to this instance, so an
	 * older instance's teardown does not wipe a newer one. getInstanse returns null when none is
	 * alive.
	 */
	private static TabActivity tabActivity;

	@Bind(R.id.tab_menu)
	TabMenuView tab_menu;

	/**
	 * 与导航的 page 一一对应，消息(2) 为单独的页面
	 */
	BaseFragment[] mFragments = new BaseFragment[4];
	/**
	 * -1 means no fragment has been shown yet, so the first selection has nothing to hide.
	 */
	int currentPage = -1;

	/**
	 * 发现页的提醒（pk、频道…），有值时 findBadgeText 显示
	 */
	public HashMap<String, String> extraValues = new HashMap<String, String>();

	/**
	 * 我 / 消息 / 发现 的角标，显示在底部导航 我的、消息、附近 的小红点上
	 */
	public Badge settingBadgeText, msgBadgeText, findBadgeText;

	/**
	 * 聊天服务，绑定后由 xxConnection 设置；退出登录时停止、解绑并断开
	 */
	public XmppChatService xxService;

	private ServiceConnection xxConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			xxService = ((ChatServiceBinder) service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	public void stopXXService() {
		stopService(new Intent(this, XmppChatService.class));
	}

	public void unbindXXService() {
		unbindService(xxConnection);
	}

	public static TabActivity getInstanse() {
		return tabActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabActivity = this;
		// BIND_AUTO_CREATE creates the service if needed. xxService stays null until
		// onServiceConnected runs later, so callers must expect null right after creation.
		bindService(new Intent(this, XmppChatService.class), xxConnection, BIND_AUTO_CREATE);
		setNoTitleContentView(R.layout.activity_tab);
		mFragments[0] = new TJFragment();
		mFragments[1] = new SideMapFragment();
		// Slot 2 stays null, and onPageSelected opens MsgActivity for a null slot.
		mFragments[3] = new MyFragment();
		// 导航的文字和图标
		String[] texts = getResources().getStringArray(R.array.bottombar_texts);
		TypedArray icons = getResources().obtainTypedArray(R.array.bottombar_resId);
		int[][] tabIds = { { R.id.txt_tab_1, R.id.img_tab_1 }, { R.id.txt_tab_2, R.id.img_tab_2 },
				{ R.id.txt_tab_3, R.id.img_tab_3 }, { R.id.txt_tab_4, R.id.img_tab_4 } };
		// Row i pairs texts[i] with the icon at index i of bottombar_resId, so both arrays need at
		// least four entries.
		for (int i = 0; i < tabIds.length; i++) {
			((TextView) tab_menu.findViewById(tabIds[i][0])).setText(texts[i]);
			((ImageView) tab_menu.findViewById(tabIds[i][1])).setImageResource(icons.getResourceId(i, 0));
		}
		// The TypedArray is recycled only after the loop has read every icon; it must not be used
		// after this.
		icons.recycle();
		settingBadgeText = new Badge(tab_menu.findViewById(R.id.layout_tab_4));
		msgBadgeText = new Badge(tab_menu.findViewById(R.id.layout_tab_3));
		findBadgeText = new Badge(tab_menu.findViewById(R.id.layout_tab_2));
		tab_menu.setDelegate(this);
		// Selecting page 0 after the delegate is set adds the home fragment as the first visible
		// page.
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
		// Only slot 2 is null, so choosing the message tab opens MsgActivity and leaves tab_menu's
		// page and currentPage unchanged.
		if (mFragments[position] == null) {
			startActivity(new Intent(this, MsgActivity.class));
			return;
		}
		tab_menu.setPage(position);
		// Reselecting the visible page still updates tab_menu but starts no transaction.
		if (position == currentPage)
			return;
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Hide and show keep each fragment and its state alive instead of replacing it; a fragment
		// is added only the first time it is selected.
		if (currentPage >= 0)
			ft.hide(mFragments[currentPage]);
		if (mFragments[position].isAdded())
			ft.show(mFragments[position]);
		else
			ft.add(R.id.main_content, mFragments[position]);
		// commitAllowingStateLoss lets the switch go through even after the activity state was
		// saved; that change may then be lost on restore.
		ft.commitAllowingStateLoss();
		currentPage = position;
		// the map tab sends its first search once it shows (SideMapFragment.doInitFirst)
		if (mFragments[position] instanceof SideMapFragment) {
			// Running pending transactions first ensures the map fragment is added and shown
			// before doInitFirst is called.
			getSupportFragmentManager().executePendingTransactions();
			((SideMapFragment) mFragments[position]).doInitFirst();
		}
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

	public void showFirstTab() {
		onPageSelected(0);
	}

	/**
	 * 宠物的新朋友数显示在"我的"上
	 */
	public void updatePetBadge(List<DBPetEntity> pets) {
		// Sums new_friend_num over all pets: 2 and 3 give 5. An empty list gives 0, which hides
		// the badge.
		int num = 0;
		for (DBPetEntity pet : pets)
			num += pet.getNew_friend_num();
		settingBadgeText.setText(num);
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

	/**
	 * 导航上一个 tab 的小红点：可见时显示数字（没有数字为圆点），否则隐藏
	 */
	public static class Badge {
		/**
		 * The tab view must implement BGABadgeable, or the cast in the constructor throws.
		 */
		final BGABadgeable tab;
		/**
		 * Last count set; setVisibility uses it to choose between showing a number and a dot.
		 */
		int num;

		Badge(View tab) {
			this.tab = (BGABadgeable) tab;
		}

		public void setText(int num) {
			this.num = num;
			// A count of zero or below hides the badge.
			setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
		}

		public void setVisibility(int visibility) {
			// num 4 shows "4". With num 0, for example from a direct setVisibility(VISIBLE) call,
			// a single space is passed as the badge text.
			if (visibility == View.VISIBLE)
				tab.showTextBadge(num > 0 ? num + "" : " ");
			else
				tab.hiddenBadge();
		}
	}
}
