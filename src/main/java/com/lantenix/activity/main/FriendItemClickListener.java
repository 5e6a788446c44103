/*
 * One click handler shared by FriendListActivity and MoreFriendListActivity; each constructor
 * captures that screen's adapter field, so the handler must be created after the adapter is
 * assigned.
 */
package com.lantenix.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.msg.ChatActivity;
import com.lantenix.adapter.main.FriendAdapter;
import com.lantenix.model.main.FriendsEntity;

/**
 * In the "msg" type a tapped friend opens the chat with that friend and the list closes; in any
 * other type the tap picks or drops the friend for the mention text.
 */
class FriendItemClickListener implements AdapterView.OnItemClickListener
{
	final BaseActivity activity;
	final FriendAdapter adapter;

	FriendItemClickListener(FriendListActivity friendListActivity)
	{
		activity = friendListActivity;
		adapter = friendListActivity.friendAdapter;
	}

	FriendItemClickListener(MoreFriendListActivity moreFriendListActivity)
	{
		activity = moreFriendListActivity;
		adapter = moreFriendListActivity.adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The list header takes position 0, so row positions are one ahead of the friend indexes.
		int index = position - 1;
		// Positions past the last friend are ignored too; e.g. with 5 friends, position 5 is index
		// 4 and position 6 is dropped.
		if (index < 0 || index >= adapter.getCount()) {
			return;
		}
		// The adapter's type picks the mode; toggle flips the selection the adapter keeps for that
		// index.
		if (!"msg".equals(adapter.getType())) {
			adapter.toggle(index);
			return;
		}
		FriendsEntity friend = (FriendsEntity) adapter.getItem(index);
		Intent intent = new Intent(activity, ChatActivity.class);
		// The session id is "1_" plus the friend's uid, the same type_target form that MsgActivity
		// builds for its stored chats.
		intent.putExtra("session_id", "1_" + friend.getUid());
		intent.putExtra("name", friend.getNickname());
		intent.putExtra("avatar", friend.getAvatar());
		activity.startActivity(intent);
		// Finishing the list means Back from the chat skips past it.
		activity.finish();
	}

}
