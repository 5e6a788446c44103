/*
 * Search screen for the user's own partners that opens a chat on tap. Typing is watched by
 * SearchMyTextWatcher, searchMyPartners sends the paged request with last argument 1, and
 * SearchMyCallback handles the result; rows are shown from partnerList through a StarPetAdapter.
 * Tapping a row starts ChatActivity for that friend, then closes this screen and any open
 * FriendListActivity.
 */
package com.lantenix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.pet.StarPetAdapter;
import com.lantenix.activity.main.FriendListActivity;
import com.lantenix.activity.msg.ChatActivity;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.ThemeManager;
import com.lantenix.model.main.CommendFrinedEntity;
import com.lantenix.net.api.AddFriendRequest;
import com.lantenix.view.pullview.CCListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 搜索宝友
 */
public class SearchMyPartnerActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	@ViewInject(R.id.list_star_pets)
	CCListView partnerListView;

	@ViewInject(R.id.edt_input)
	EditText searchInput;

	@ViewInject(R.id.btn_search)
	TextView searchButton;

	ArrayList<CommendFrinedEntity> partnerList;
	StarPetAdapter adapter;

	int pageSize = 15;
	int pageIndex = 1;
	int filterType = 0;
	String keyword = "";

	/**
	 * pageSize and pageIndex are read from the fields at call time, so the requested page follows
	 * whatever those fields hold.
	 */
	public void searchMyPartners(String num) {
		AddFriendRequest
				.getInstance()
				.search(num, pageSize, pageIndex, 1, new SearchMyCallback(this),
						this).execute();
	}

	private TextWatcher textWatcher = new SearchMyTextWatcher(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_partner);
		// Runs after setContentView so the injected views exist; every field access below depends
		// on it.
		ViewUtils.inject(this);
		searchButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.btn_search_bg_selected));
		searchInput.addTextChangedListener(textWatcher);

		showKeyWordAfterActivityInit(searchInput);

		partnerList = new ArrayList<CommendFrinedEntity>();
		adapter = new StarPetAdapter(this, partnerList);
		partnerListView.setAdapter(adapter);
		partnerListView.setOnItemClickListener(this);

		partnerListView.getHeaderView().setBackgroundColor(
				ThemeManager.getInstance().getColor("WHITE"));
		partnerListView.getFooterView().setBackgroundColor(
				ThemeManager.getInstance().getColor("WHITE"));

		searchButton.setText("取消");
		searchButton.setOnClickListener(new SearchMyCancelListener(this));

		partnerListView.setAbOnListViewListener(new SearchMyListViewListener(
				this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row positions are one ahead of partnerList indexes, so position n maps to index n - 1;
		// position 1 opens the first partner.
		CommendFrinedEntity friend = partnerList.get(position - 1);
		Intent intent = new Intent(this, ChatActivity.class);
		// A one-to-one chat is the session "1_" followed by the friend's uid.
		intent.putExtra("session_id", "1_" + friend.getUid());
		// The chat screen gets the display name and avatar as extras along with the session.
		intent.putExtra("name", friend.getNickname());
		intent.putExtra("avatar", friend.getAvatar());
		// The uid is passed separately alongside the session id.
		intent.putExtra("uid", friend.getUid());
		startActivity(intent);
		// After the chat starts, the friend list found through ActivityManager is closed if it is
		// open, and then this screen, so going back skips both.
		BaseActivity elderActivity = ActivityManager.getInstance().findActivity(
				FriendListActivity.class);
		if (elderActivity != null) {
			elderActivity.finish();
		}
		this.finish();
	}

}
