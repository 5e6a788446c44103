/*
 * Friend list and picker. Friends are loaded page by page, allFriends holds the full set, and
 * shownFriends holds the subset the adapter displays. The intent's "type" extra drives the
 * behaviour. With "msg", the screen requests "meto" friends and the right button opens a partner
 * search. With any other value, it requests "all" friends and the button returns the selected
 * friends as @-mention text. Each keystroke in the search box refilters the shown list, and
 * pull-to-refresh resets page to 1 before reloading.
 */
package com.lantenix.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.main.FriendAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.SearchMyPartnerActivity;
import com.lantenix.util.Logger;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.main.FriendsEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.api.ApiClient;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FriendListActivity extends BaseActivity implements TextWatcher,
		View.OnClickListener, PullListener {

	@ViewInject(R.id.list_friend)
	CCListView listView;
	@ViewInject(R.id.edt_search)
	EditText searchEdit;
	@ViewInject(R.id.empty_view)
	CCEmptyView emptyView;

	/**
	 * shownFriends is the adapter's backing list, and filtering copies into it from allFriends.
	 * Both are null until initAdapter runs.
	 */
	ArrayList<FriendsEntity> shownFriends = null;
	ArrayList<FriendsEntity> allFriends = null;

	FriendAdapter friendAdapter;

	private ImageView searchButton;
	int page = 1;

	private void initAdapter() {
		shownFriends = new ArrayList<FriendsEntity>();
		allFriends = new ArrayList<FriendsEntity>();

		friendAdapter = new FriendAdapter(this, shownFriends);
		listView.setAdapter(friendAdapter);
		// The adapter receives the same "type" extra that decides the request filter and the
		// button's action.
		friendAdapter.setType(getIntent().getStringExtra("type"));
	}

	private void bindListeners() {
		listView.setAbOnListViewListener(this);
		searchButton.setOnClickListener(this);

		listView.setOnItemClickListener(new FriendItemClickListener(this));
	}

	final void loadFriends() {
		String pid = getIntent().getStringExtra("pid");
		// "msg" maps to the "meto" filter. Any other value, including a missing extra, maps to
		// "all".
		String type = "msg".equals(getIntent().getStringExtra("type")) ? "meto"
				: "all";
		// Sends the current page with a fixed page size of "20". This method never changes page:
		// onRefresh resets it to 1, and onLoadMore resends its current value.
		NetRequest request = ApiClient.getInstance().getFriends(pid, "all", type,
				String.valueOf(page), "20", new FriendsCallBack(this), this);

		RequestManager.getInstance().addRequest(request);
	}

	final void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void afterTextChanged(Editable s) {
		Logger.log("afterTextChanged ===%s", s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		Logger.log("beforeTextChanged ===%s", s.toString());
	}

	/**
	 * Case-insensitive substring match against petname and nickname. A friend is kept if either
	 * name contains the keywords, so "Li" matches nickname "xiaoli" at index 4. Null or empty
	 * keywords restore the whole list. The adapter is notified in both branches.
	 */
	public void filterFriends(String keyWords) {
		if (!StringUtils.isEmpty(keyWords)) {
			shownFriends.clear();

			for (FriendsEntity friendsEntity : allFriends) {
				int pn = -1;
				int nn = -1;

				if (!StringUtils.isEmpty(friendsEntity.getPetname())) {
					pn = friendsEntity.getPetname().toLowerCase()
							.indexOf(keyWords.toLowerCase());
				}

				if (!StringUtils.isEmpty(friendsEntity.getNickname())) {
					nn = friendsEntity.getNickname().toLowerCase()
							.indexOf(keyWords.toLowerCase());
				}

				// indexOf returns -1 when there is no hit, and an empty name keeps its -1, so only
				// friends with at least one hit are added.
				if (pn == -1 && nn == -1)
					continue;

				shownFriends.add(friendsEntity);
			}

			friendAdapter.notifyDataSetChanged();

			return;
		}

		shownFriends.clear();
		shownFriends.addAll(allFriends);

		friendAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDataLoaded() {
		super.onDataLoaded();
		emptyView.setType(0);
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDataRefresh() {
		super.onDataRefresh();
		emptyView.setType(2);
		emptyView.setVisibility(View.VISIBLE);
	}

	/**
	 * In "msg" mode, opens the search screen and passes the type along. Otherwise, it turns the
	 * adapter's selections into a result and finishes.
	 */
	@Override
	public void onClick(View v) {
		String type = getIntent().getStringExtra("type");
		if ("msg".equals(type)) {
			Intent searchIntent = new Intent(this,
					SearchMyPartnerActivity.class);
			searchIntent.putExtra("type", type);
			startActivity(searchIntent);
		} else {
			HashMap<Integer, BaseEntity> map = friendAdapter.selectedMap;
			StringBuffer aiteFriendsString = new StringBuffer();

			if (map != null && !map.isEmpty()) {
				for (Map.Entry<Integer, BaseEntity> entry : map.entrySet()) {
					StringBuffer sb = new StringBuffer();
					// Every selected value is cast to FriendsEntity.
					FriendsEntity entity = (FriendsEntity) entry.getValue();
					String nickName = entity.getNickname();
					String petName = entity.getPetname();
					// Each friend becomes "@{nickname}的petname " with a trailing space, so
					// nickname Tom with petname Max gives "@{Tom}的Max ". Entries follow HashMap
					// iteration order, not list position.
					sb.append("@").append("{").append(nickName).append("}");
					sb.append("的").append(petName).append(" ");
					aiteFriendsString.append(sb);
				}

				Intent intent = new Intent();
				intent.putExtra("aiteString",
						aiteFriendsString.toString());
				// Result code 0 carries the mention text under "aiteString". Code 1 with no intent
				// means nothing was selected.
				setResult(0, intent);
			} else {
				setResult(1, null);
			}

			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_friend_list);
		navBar = setupNavBar();
		navBar.setTitleText("好友列表");
		navBar.setLogo(R.drawable.drop_back);
		navBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);

		// The default image is the OK button, and it is replaced by the search selector in "msg"
		// mode.
		searchButton = addRightImageButton(R.drawable.drop_btn_ok);

		// initAdapter must run first because it creates the lists and adapter. bindListeners needs
		// searchButton, which is created just above.
		initAdapter();
		loadFriends();
		bindListeners();

		if ("msg".equals(getIntent().getStringExtra("type")))
			searchButton.setImageDrawable(getResources().getDrawable(
					R.drawable.btn_search_selector));

		searchEdit.addTextChangedListener(this);

		emptyView.setOnClickListener(new FriendEmptyClickListener(this));
	}

	@Override
	public void onLoadMore() {
		loadFriends();
	}

	@Override
	public void onRefresh() {
		// Refresh restarts from page 1, while load-more resends the current page.
		this.page = 1;
		loadFriends();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Logger.log("onTextChanged ===%s", s.toString());

		// Filtering runs on every text change. The before and after callbacks only log.
		filterFriends(s.toString());
	}

}
