/*
 * Search screen for all partners. Typing is watched by SearchTextWatcher, and searchPartners sends
 * a paged request with its last argument fixed to 0; SearchCallback handles the result. Rows come
 * from partnerList through a StarPetAdapter, list events go to SearchListViewListener, and the
 * search button doubles as a cancel button.
 */
package com.lantenix.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.pet.StarPetAdapter;
import com.lantenix.manager.ThemeManager;
import com.lantenix.model.main.CommendFrinedEntity;
import com.lantenix.net.api.AddFriendRequest;
import com.lantenix.view.pullview.CCListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 搜索所有宝友
 */
public class SearchAllPartnerActivity extends BaseActivity {
	@ViewInject(R.id.list_star_pets)
	CCListView partnerListView;

	@ViewInject(R.id.edt_input)
	EditText searchInput;

	@ViewInject(R.id.btn_search)
	TextView searchButton;

	ArrayList<CommendFrinedEntity> partnerList;
	StarPetAdapter adapter;

	/**
	 * Requests ask for 15 items starting at page 1; the fields are read on every call, so any
	 * change to pageIndex affects the next request.
	 */
	int pageSize = 15;
	int pageIndex = 1;
	int filterType = 0;
	String keyword = "";

	/**
	 * num is sent as the search term, and the paging values come from the fields rather than from
	 * parameters.
	 */
	public void searchPartners(String num) {
		AddFriendRequest.getInstance()
				.search(num, pageSize, pageIndex, 0, new SearchCallback(this), this)
				.execute();
	}

	private TextWatcher searchWatcher = new SearchTextWatcher(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_partner);

		// Fills the @ViewInject fields; every view access below depends on this running after
		// setContentView.
		ViewUtils.inject(this);

		searchButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.btn_search_bg_selected));

		searchInput.addTextChangedListener(searchWatcher);
		showKeyWordAfterActivityInit(searchInput);

		// The list is created first and the adapter is given this same instance to display.
		partnerList = new ArrayList<CommendFrinedEntity>();
		adapter = new StarPetAdapter(this, partnerList);
		adapter.setMode(2);
		partnerListView.setAdapter(adapter);
		partnerListView.getHeaderView().setBackgroundColor(
				ThemeManager.getInstance().getColor("WHITE"));
		partnerListView.getFooterView().setBackgroundColor(
				ThemeManager.getInstance().getColor("WHITE"));

		searchButton.setText("取消");
		searchButton.setOnClickListener(new SearchCancelListener(this));

		partnerListView.setAbOnListViewListener(new SearchListViewListener(
				this));

	}
}
