/*
 * Multi-select version of the partner search: results fill partnerList, shown through a
 * PartnerSelectAdapter, and tapping a row toggles it in the adapter's selectedMap. The search
 * button shows a cancel label while nothing is selected and a confirm label once something is, and
 * its clicks go to SearchMoreCancelListener. Searches send 1 as the last argument, where the
 * all-partner search sends 0.
 */
package com.lantenix.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.PartnerSelectAdapter;
import com.lantenix.manager.ThemeManager;
import com.lantenix.model.main.CommendFrinedEntity;
import com.lantenix.net.api.AddFriendRequest;
import com.lantenix.view.pullview.CCListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 搜索宝友(view多选状态)
 */
public class SearchMyMorePartnerActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	@ViewInject(R.id.list_star_pets)
	CCListView partnerListView;

	@ViewInject(R.id.edt_input)
	EditText searchInput;

	@ViewInject(R.id.btn_search)
	TextView searchButton;

	ArrayList<CommendFrinedEntity> partnerList;
	PartnerSelectAdapter adapter;

	int pageSize = 15;
	int pageIndex = 1;
	int filterType = 0;
	String keyword = "";

	/**
	 * Same request shape as the other searches; only the callback, SearchMoreCallback, differs,
	 * and it receives this screen's results.
	 */
	public void searchMorePartners(String num) {
		AddFriendRequest
				.getInstance()
				.search(num, pageSize, pageIndex, 1, new SearchMoreCallback(this),
						this).execute();
	}

	private TextWatcher textWatcher = new SearchMoreTextWatcher(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_partner);
		ViewUtils.inject(this);
		searchButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.btn_search_bg_selected));
		searchInput.addTextChangedListener(textWatcher);
		showKeyWordAfterActivityInit(searchInput);

		partnerList = new ArrayList<CommendFrinedEntity>();
		adapter = new PartnerSelectAdapter(this, partnerList);
		partnerListView.setAdapter(adapter);
		partnerListView.setOnItemClickListener(this);

		partnerListView.getHeaderView().setBackgroundColor(
				ThemeManager.getInstance().getColor("WHITE"));
		partnerListView.getFooterView().setBackgroundColor(
				ThemeManager.getInstance().getColor("WHITE"));

		searchButton.setText("取消");
		searchButton.setOnClickListener(new SearchMoreCancelListener(this));

		partnerListView.setAbOnListViewListener(new SearchMoreListViewListener(
				this));

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// list positions are offset by one for the header view
		CommendFrinedEntity friend = partnerList.get(position - 1);
		// Selection is keyed by list index: tapping row position 3 toggles key 2, adding
		// partnerList.get(2) if absent and removing it if present, so a second tap undoes the
		// first.
		if (adapter.selectedMap.containsKey(position - 1)) {
			adapter.selectedMap.remove(position - 1);
		} else {
			adapter.selectedMap.put(position - 1, friend);
		}

		// Only the empty case restores the selector background; while items are selected, just the
		// label changes.
		if (!adapter.selectedMap.isEmpty()) {
			searchButton.setText("确定");
		} else {
			searchButton.setText("取消");
			searchButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.btn_search_bg_selector));
		}
		// Redraws the rows so the adapter can show the new selection state.
		adapter.notifyDataSetChanged();
	}
}
