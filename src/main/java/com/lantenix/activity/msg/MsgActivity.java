/*
 * onCreate sets up a RecyclerView over mDatas, registers with the Otto bus and, for a logged-in
 * user, calls IMConnection.getInstance. Every resume and every chat event rebuilds mDatas from the
 * local chat table through loadChats, so the list is redrawn from the database each time.
 * onDestroy unregisters from the bus.
 */
package com.lantenix.activity.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lantenix.R;
import com.lantenix.adapter.msg.MsgAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.msg.MD_MsgChat;
import com.lantenix.db.table.DB_Chat;
import com.lantenix.db.table.DB_ChatImpl;
import com.lantenix.im.IMConnection;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.ottoevent.msg.MsgChatEvent;
import com.lantenix.ottoevent.msg.MsgChatReciveEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * 消息页（底部导航"消息"）：顶部菜单（添加好友、通知、与我相关、好友动态）和本地保存的聊天列表，
 * 聊天服务器推送新消息时刷新
 */
public class MsgActivity extends BaseActivity {
	public MsgAdapter adapter;
	/**
	 * The adapter holds this same list, so loadChats must change it in place and then notify;
	 * assigning a new list would not be shown.
	 */
	ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this, R.layout.fg_msg);
		setTabTitleTxt("消息");
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new MsgAdapter(this, mDatas);
		recyclerView.setAdapter(adapter);
		// It stays registered until onDestroy, so the subscribers also run while the screen is
		// paused.
		BusProvider.getInstance().register(this);
		if (XUserMannager.getInstance().isLogin(this, false))
			IMConnection.getInstance();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadChats();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusProvider.getInstance().unregister(this);
	}

	/**
	 * 菜单一行，之后是登录用户的会话（最新在前）
	 */
	void loadChats() {
		mDatas.clear();
		BaseBean menu = new BaseBean();
		// This first entry, with cell type 2, is the menu row, and it is added even when no one is
		// logged in.
		menu.setDataCellType(2);
		mDatas.add(menu);
		if (XUserMannager.getInstance().isLogin(this, false)) {
			for (DB_Chat dbChat : DB_ChatImpl.queryAllByUid(XUserMannager.getInstance().getUserInfo().getUid())) {
				MD_MsgChat chat = new MD_MsgChat();
				// The session id joins the chat type and target id with an underscore; e.g. type 1
				// and target 42 give "1_42".
				chat.setSession_id(dbChat.getType() + "_" + dbChat.getTar_id());
				// The stored type must be numeric, or parseInt throws.
				chat.setTar_type(Integer.parseInt(dbChat.getType()));
				chat.setShow_name(dbChat.getShow_name());
				chat.setLast_word(dbChat.getLast_word());
				chat.setDateline(dbChat.getDateline());
				chat.setUnread(dbChat.getUnread());
				chat.setAvatar_list((ArrayList<String>) JSON.parseArray(dbChat.getAvatar_list(), String.class));
				mDatas.add(chat);
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Subscribe
	public void onOttoChats(MsgChatEvent event) {
		loadChats();
	}

	@Subscribe
	public void onOttoReciveMsg(MsgChatReciveEvent event) {
		loadChats();
	}
}
